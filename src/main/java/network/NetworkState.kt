package network

/**
 * What a request's outcome means for the screen: the interceptor posts the errors to RequestHub,
 * and BaseActivity's DialogConsumer reacts to them.
 */
enum class NetworkState {
    SUCCESS,
    NO_INTERNET,
    BAD_REQUEST,
    UNAUTHORISED,
    FORBIDDEN,
    NOT_FOUND
}
