package lorbeNia;

import lorbeNia.set.GOVector;
import lorbeNia.set.objects.GraphicObject;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

/**
 * The state of the builder: a sequence of frames, each a GOVector with the
 * graphic objects of that frame. Every command updates it through
 * modifyBuilderState.
 */

public class LeoState {
    
    /**
     * Raw Vector whose elements must all be GOVector objects, because frame(i) casts each one.
     */
    protected Vector frames;
    protected int current;
    protected Color backgroundColor;
    protected int delay;
    protected Dimension size;
    
    /**
     * Starts with one empty frame, so frame(current) is valid before any command runs.
     */
    public LeoState(){
        frames = new Vector();
        frames.add(new GOVector());
        current = 0;
    }
    
    /**
     * Adds an object to the current frame and to the frames after it
     * @param obj The graphic object
     */
    public void addForward(GraphicObject obj){
        frame(current).add(obj);
        // Each later frame gets its own clone, so a later change made in one frame stays in that
        // frame.
        for (int i=current+1; i<frames.size(); i++){
            frame(i).add(obj.clone());
        }
    }
    
    /**
     * @param id The id of the graphic object
     * @return The object with that id in the current frame, or null
     */
    public GraphicObject findObject(String id){
        return frame(current).find(id);
    }
    
    public void move(GraphicObject obj, int dx, int dy){
        newFrame(obj).moveRelative(dx, dy);
    }
    
    public void setObjectColor(GraphicObject obj, Color color){
        newFrame(obj).setColor(color);
    }
    
    /**
     * Puts a clone of the current frame after it and makes it the current one
     * @param obj The graphic object to change
     * @return The object with the id of obj in the new frame
     */
    private GraphicObject newFrame(GraphicObject obj){
        // Inserted right after the current frame rather than at the end, so the frames after it
        // keep their content and order.
        frames.add(current+1, frame(current).clone());
        current++;
        // The clone of obj in the new frame; obj itself stays in the frame before.
        return findObject(obj.getId());
    }
    
    public void prevFrame(){
        if (current > 0) current--;
    }
    
    public void nextFrame(){
        if (current < frames.size()-1) current++;
    }
    
    public int currentFrame(){
        return current;
    }
    
    /**
     * Moves an object delta places in the drawing order of a frame
     * @param obj The graphic object
     * @param delta The shift in the drawing order
     * @param frame The index of the frame
     */
    public void shiftObjectDelta(GraphicObject obj, int delta, int frame){
        GOVector objects = frame(frame);
        GraphicObject o = objects.find(obj.getId());
        int index = objects.indexOf(o);
        objects.remove(index);
        // Clamped to 0..size after the removal. For example, index 1 with delta -5 lands at 0, and
        // index 8 with delta 3 in nine remaining objects lands at 9, the end.
        objects.add(Math.max(0, Math.min(objects.size(), index+delta)), o);
    }
    
    public void setBackgroundColor(Color color){
        backgroundColor = color;
    }
    
    public void setDelay(int delay){
        this.delay = delay;
    }
    
    public void setSize(Dimension size){
        this.size = size;
    }
    
    private GOVector frame(int i){
        return (GOVector) frames.get(i);
    }
}
