package lorbeNia.set;

import lorbeNia.set.objects.GraphicObject;

import java.util.Vector;

/**
 * Inherits from Vector. It's used in sets.
 * It allows the usage of some useful functions for operating with lists of graphic
 * objects.
 * Only graphic objects are accepted.
 */

public class GOVector extends Vector{
    
    public GOVector(){
        super();
    }
    
    public GOVector(int i, int incr){
        super(i,incr);
    }
    
    /**
     * Add a graphic object
     * @param o Graphic Object
     * @return Returns the outcome of Vector's add function
     */
    public boolean add(Object o){
        // Only GraphicObject instances get in, and null is refused too because instanceof is false
        // for null. This lets clone, find and minus cast every element without checking.
        if (!(o instanceof lorbeNia.set.objects.GraphicObject) ){
            throw new java.lang.ClassCastException("GOVector can accept only GraphicObject objects");
        }
        return super.add(o);
    }
    
    /**
     * Clones a GOVector containing cloned graphic objects
     * @return Cloned GOVector
     */
    public Object clone(){
        // The copy holds clones of the objects, so moving or recoloring them leaves the objects in
        // this vector unchanged.
        GOVector c = new GOVector();
        for (int i=0; i<this.size(); i++){
            c.add( ((GraphicObject)this.get(i)).clone());
        }
        return c;
    }
    
    /**
     * Finds a graphic object inside a GOVector
     * @param id The id of the graphic object
     * @return The graphic object
     */
    public GraphicObject find(String id){
        GraphicObject g = null;
        for (int i=0; i<this.size(); i++){
            GraphicObject obj = (GraphicObject) this.get(i);
            // There is no break, so with duplicate ids the last match wins. Null is returned when
            // no id matches.
            if (obj.getId().equals(id)) g=obj;
        }
        return g;
    }
    
    /**
     * @param s A GOVector
     * @return Substraction between this vector and s. Preserve only elements of
     * this which are not in s. The id is the reference (graphic objects can change
     * drastically).
     */
    public GOVector minus(GOVector s){
        GOVector d = new GOVector();
        for (int i=0; i<this.size(); i++){
            GraphicObject obj = (GraphicObject) this.get(i);
            // Matching is by id alone, so an object in s with the same id removes it whatever its
            // shape or color. The result holds the same object references, not copies.
            if (s.find( obj.getId() ) == null){ // not found
                d.add(obj);
            }
        }
        return d;
    }
        
}
