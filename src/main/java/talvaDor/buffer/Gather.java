/*
 * Holds a growable list restricted to ICommand objects, together with a one-way finish flag and an
 * integer percentage that callers set and read. Single-element insertion and replacement check the
 * element type and throw ClassCastException for anything else, while both addAll overloads add
 * nothing and report false.
 */
package talvaDor.buffer;

import talvaDor.command.ICommand;

import java.util.Collection;
import java.util.Vector;

public class Gather extends Vector {
    private boolean finish;
    private int percentage = 0;

    /**
     * The finish flag starts false and only setFinish changes it, to true; percentage already
     * defaults to 0.
     */
    public Gather(int initialCapacity, int capacityIncrement) {
	super(initialCapacity, capacityIncrement);
	finish = false;
    }
    
    public void add(int index, Object element) {
	// A null element fails the instanceof test, so building the message calls getClass on null and
	// a NullPointerException is thrown instead.
	if (element instanceof ICommand) {
	    super.add(index, element);
	}
	else {
	    throw new ClassCastException("Gathor can contains only Command Object, not:"+ element.getClass().toString());
	}
    }
    
    public boolean add(Object o) {
	if (o instanceof ICommand) {
	    super.add(o);
	    return true;
	} else {
	    throw new ClassCastException("Gathor can contains only Command Object, not:"+ o.getClass().toString());
	}	
    }
    
    public boolean addAll(Collection c) {
	// The collection is never examined and the list stays unchanged.
	return false;
    }

    public boolean addAll(int index, Collection c) {
	return false;
    }

    public Object set(int index, Object element) {
	if (element instanceof ICommand) {
	    return super.set(index, element);
	}
	else {
	    throw new ClassCastException("Gathor can contains only Command Object, not:"+ element.getClass().toString());
	}
    }
    
    public void setElementAt(Object element, int index) {
	if (element instanceof ICommand) {
	    super.setElementAt(element, index);
	}
	else {
	    throw new ClassCastException("Gathor can contains only Command Object, not:"+ element.getClass().toString());
	}
    }
	

    public void setFinish() {
	finish = true;
    }

    public void setPercenetage(int percentage) {
	this.percentage = percentage;
    }

    public boolean checkFinish() {
	return finish;
    }

    public int getPercentage() {
	return percentage;
    }

	
}
