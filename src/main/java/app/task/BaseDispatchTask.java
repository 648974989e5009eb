/*
 * RxJava Observable subclasses that deliver results to a Consumer through dispatch.
 */
package app.task;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

public abstract class BaseDispatchTask extends Observable {
   public abstract void dispatch(Consumer receiver);
}
