/*
 * A Vector of ACommandDefinition objects that also maps each element's id to its position. This
 * lets get, getIndex and contains by id use a HashMap lookup instead of a scan. The add, insert
 * and remove overrides keep the map in step, and objects of other types are not stored.
 */
package talvaDor.animation;

import talvaDor.command.definition.ACommandDefinition;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

public class GraphicObjects extends Vector {

  private HashMap idIndex = new HashMap(1);

  public GraphicObjects(int initialCapacity, int capacityIncrement) {
    super(initialCapacity, capacityIncrement);
  }

  public void add(int index, Object o) {
    if (o instanceof ACommandDefinition) {
      super.add(index, o);
      // Insertion shifts later elements, so every id from index on is re-mapped: inserting at 1
      // into three items rewrites positions 1 to 3.
      for (int i = index; i < size(); i++) {
        idIndex.put(((ACommandDefinition) get(i)).getId(), new Integer(i));
      }
    }
  }

  public boolean add(Object o) {
    if (o instanceof ACommandDefinition) {
      // An id already present is not added again, yet the call still returns true.
      if (!idIndex.containsKey(((ACommandDefinition)o).getId())) {
        super.add(o);
        idIndex.put(((ACommandDefinition)o).getId(), new Integer(this.size() - 1));
      }
      return true;
    }
    return false;
  }

  public boolean addAll(Collection c) {
    return false;
  }

  public boolean addAll(int index, Collection c) {
    return false;
  }

  public boolean contains(ACommandDefinition o) {
    String id = o.getId();
    if (idIndex.containsKey(id)) {
      return true;
    }
    return false;
  }
  
  public boolean contains(String id){
  	if (idIndex.containsKey(id)) {
      return true;
    }
    return false;
  }

  public int getIndex(String id) {
    Object o = idIndex.get(id);
    if (o != null) {
      return ( (Integer) o).intValue();
    }
    return -1;
  }

  public ACommandDefinition get(String id) {
	try{
		// A missing id yields null, whose unboxing throws; the catch turns that into a null
		// result.
		int i = ( (Integer) idIndex.get(id)).intValue();
    	if (i == -1) {
      		return null;
    	}
    	return (ACommandDefinition) this.get(i);
	}catch(Exception e){
		return null;
	}
  }

  public void removeAllElements(){
    super.removeAllElements();
    idIndex.clear();
  }

  public Object remove(int index) {
    Object o = super.remove(index);
    idIndex.remove(((ACommandDefinition)o).getId());
    // Removal shifts later elements down: removing 0 from a, b, c maps b to 0 and c to 1.
    for (int i = index; i < size(); i++) {
      idIndex.put( ( (ACommandDefinition) this.get(i)).getId(),new Integer(i));
    }
    return o;
  }
}
