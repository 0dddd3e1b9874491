/*
 * A LinkedList where each add(E) drops items from the head until at most capacity remain, so the
 * newest items are kept.
 */
package app.ui.util;

import java.util.LinkedList;

/**
 * Contains a limited number of items.
 */
public class BoundedList<E> extends LinkedList<E> {
  public int capacity;


  public BoundedList(int capacity) {
    super();
    this.capacity = capacity;
  }

  @Override
  public boolean add(E o) {
    super.add(o);
    while (size() > capacity) {
      super.remove();
    }
    return true;
  }

}
