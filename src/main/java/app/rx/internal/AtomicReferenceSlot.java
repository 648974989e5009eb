/*
 * Plain AtomicReference subclass with no added members, giving the reference its own final type.
 */
package app.rx.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceSlot extends AtomicReference {
}
