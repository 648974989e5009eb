package app.di

/** The network module of the injection graph: the API repository, Retrofit and the signing interceptor. */
class ModuleInstance
