package app.loader;

/**
 * The loader an ObjectStore keeps. ObjectStore, its only user, stores it and calls nothing on it.
 */
public interface Loader {
}
