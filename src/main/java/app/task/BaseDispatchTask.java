package app.task;

import j7.l_2;

import n7.f_2;

public abstract class BaseDispatchTask extends l_2 {
   /**
    * Each subclass defines how it acts on the given receiver.
    */
   public abstract void dispatch(f_2 receiver);
}
