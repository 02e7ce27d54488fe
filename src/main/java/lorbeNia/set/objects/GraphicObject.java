package lorbeNia.set.objects;

import java.awt.Color;
import java.awt.Point;

/**
 * A generic Graphic object. Subclasses must implement the draw function and
 * the doDeclaration to work well. If they happen to have additional fields, they
 * must override the clone method (calling the super and filling at least the new
 * fields) to keep it working.
 */

public abstract class GraphicObject implements IGraphicObject, Cloneable{
    /**
     * The constructor defaults are black, unfilled, visible, active, layer 0, position (0,0) and
     * 10 interframes for both color and movement.
     */
    protected int x;
    protected int y;
    protected Color color;
    protected Color creationColor;
    protected String id;
    protected boolean filled;
    protected boolean visible;
    protected int colorInterframes;
    protected int movementInterframes;
    protected int layer;
    protected boolean active;
    
    
    /**
     * Subclasses call this first and then overwrite position and color. creationColor stays black
     * unless a subclass sets it.
     */
    public GraphicObject(String id){
        this.id=id;
        movementInterframes=10;
        colorInterframes=10;
        this.filled=false;
        this.visible=true;
        this.color = Color.BLACK;
        this.creationColor = Color.BLACK;
        this.x=0;
        this.y=0;
        this.layer=0;
        this.active=true;
    }
    
    public boolean isFilled() {
        return filled;
    }
    
    public void setFilled(boolean filled) {
        this.filled = filled;
    }
    
    public int getColorInterFrames(){
        return colorInterframes;
    }
    
    
    public int getMovementInterFrames(){
        return movementInterframes;
    }
    
    
    public int getLayer(){
        return layer;
    }
    
    public void setLayer(int layer){
        this.layer = layer;
    }
    
    
    public int getX() {
        return x;
    }
    
    
    public boolean getActive() {
        return active;
    }
    
    public void setActive(boolean active) {
        this.active = active;
    }
    
    
    public int getY() {
        return y;
    }
    
    
    /**
     * By default there are no endpoints: getEndpoint returns null and setEndpoint ignores any
     * index. LineGO overrides all three together.
     */
    public int getEndpointNumber() { return 0; } // assume 0 endpoints as default
    
    
    public Point getEndpoint(int en) { return null; }
    
    
    public void setEndpoint(int en, Point p) { }
    
    /**
     * Moves the figure by dx and dy
     * @param dx Displacement along x axis
     * @param dy Displacement along y axis
     */
    public void moveRelative(int dx, int dy){
        this.x+=dx;
        this.y+=dy;
    }
    
    /**
     * This moves only the reference point. PolygonGO and TriangleGO override it and moveRelative
     * so that their vertices follow.
     */
    public void setPosition(int xPos, int yPos){this.x=xPos;this.y=yPos;}
    
    public void setColorInterframes(int colorInterframes){
        this.colorInterframes=colorInterframes;
    }
    
    public void setMovementInterframes(int movementInterframes){
        this.movementInterframes=movementInterframes;
    }
    
    public Color getColor(){
        return color;
    }
        
    public void setColor(Color color){
        this.color=color;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String nid) {
        this.id=nid;
    }
    
    /**
     * Converts a string in an integer. If there is a exception it return zero
     * @param param String containing the number
     * @return Returned integer (zero in case of exception)
     */
    protected int convertParam(String param){
        // Any parse failure, including null, gives 0, so callers cannot tell a bad value from a
        // real zero.
        try{
            return Integer.parseInt(param);
        }
        catch(Exception e){
            return 0;
        }
    }
        
    /**
     * Clones a Graphic Object. If there are differences of extra fields between
     * this clone and the original subclass of GraphicObject must ovverride this
     * method.
     * @return The cloned graphic object. The creation color of course don't 
     * change.
     */
    public Object clone(){
        GraphicObject obj = null;
        try{
            // super.clone copies fields shallowly. A subclass that holds arrays must replace them,
            // as PolygonGO and TriangleGO do, or the clone shares them.
            obj = (GraphicObject) super.clone();
        }
        catch(Exception e){
           System.out.println("cloning failed in GraphicObject"); 
        }
        // Both colors are rebuilt from red, green and blue only, so the clone's colors are opaque.
        // color and creationColor must be non-null here.
        obj.color = new Color(color.getRed(), color.getGreen(), color.getBlue());
        obj.creationColor = new Color(creationColor.getRed(), creationColor.getGreen(), creationColor.getBlue());
        return obj;
    }
    
}
