package app.core

/** The application module of the injection graph: the database, its DAO, analytics and the HTTP client. */
class ApplicationModule
