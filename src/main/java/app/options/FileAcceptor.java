/*
 * Contract that answers true or false for an object, a folder File and the given Options.
 */
package app.options;

import java.io.File;

public interface FileAcceptor {
    boolean accept(Object obj, File folder, Options options);
}
