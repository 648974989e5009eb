/*
 * FileAcceptor that can also report an int size computed from the given Options.
 */
package app.options;

public interface SizedFileAcceptor extends FileAcceptor {
    int getSize(Options options);
}
