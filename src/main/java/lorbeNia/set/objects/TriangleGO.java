/*
 * Draws a triangle using the polygon logic fixed at three vertices: it keeps its own arrays, x and
 * y track the first vertex, every move shifts all three vertices, and clone gives the copy fresh
 * arrays. The script declaration passes each vertex as separate coordinates.
 */
package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A Triangle
 */

public class TriangleGO extends GraphicObject{
    
    protected int[] xVer = new int[3];
    protected int[] yVer = new int[3];
    
    public TriangleGO(String id, int[] xV, int[] yV, Color color, boolean filled){
        super(id);
        this.x=xV[0];
        this.y=yV[0];
        // Only the first three elements of xV and yV are read. Shorter arrays throw
        // ArrayIndexOutOfBoundsException, and extra elements are ignored.
        for (int i=0;i<3;i++){
            this.xVer[i]=xV[i];
            this.yVer[i]=yV[i];
        }
        this.color=color;
        this.filled=filled;
    }
    
    /**
     * Moves by the difference from the first vertex, so the triangle's shape is kept.
     */
    public void setPosition(int xPos, int yPos){ moveRelative(xPos-x, yPos-y); }
    
    public void moveRelative(int dx, int dy){
        for (int i=0; i<3; i++){
            xVer[i]+=dx;
            yVer[i]+=dy;
        }
        x+=dx;
        y+=dy;
    }
    
    public void draw(JComponent b, Graphics g){
        g.setColor(color);
        if (!filled)
            g.drawPolygon(xVer,yVer,3);
        else g.fillPolygon(xVer,yVer,3);
    }
    
    public void doDeclaration(JLeoScript s){
        s.newTriangle(id, xVer[0], yVer[0], xVer[1], yVer[1], xVer[2], yVer[2], color.getRed(), color.getGreen(), color.getBlue(), filled);
    }
    
    /**
     * Vertices (0,0), (10,0), (5,8) give Rectangle(0,0,10,8).
     */
    public Rectangle getBoundingBox(){
        int xmin=xVer[0];
        int ymin=yVer[0];
        int xmax=xmin;
        int ymax=ymin;
        for (int i=0; i<3; i++){
            xmin=Math.min(xmin, xVer[i]);
            ymin=Math.min(ymin, yVer[i]);
            xmax=Math.max(xmax, xVer[i]);
            ymax=Math.max(ymax, yVer[i]);
        }
        return new Rectangle(xmin, ymin, xmax-xmin, ymax-ymin);
    }
        
    public Object clone(){
        TriangleGO obj = null;
        try{
            obj = (TriangleGO) super.clone();
        }
        catch(Exception e){
           System.out.println("cloning failed in TriangleGO"); 
        }
        // super.clone shares the arrays with the original, so fresh ones are needed to keep later
        // moves separate.
        obj.xVer = new int[3];
        obj.yVer = new int[3];
        for (int i=0; i<3; i++){
            obj.xVer[i] = this.xVer[i];
            obj.yVer[i] = this.yVer[i];
        }
        return obj;
    }

}
