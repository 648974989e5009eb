package app.rate

/** The tag the rate-us popup is shown under. */
class RateUsArgs {
    val dialogTag: String = "rate_us"
}
