package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A text with a size, a color and a string. The x and y position is referred to 
 * the lower left corner of the text.
 * Every time the string is drawn, the fontMetrics supplied by Graphics is stored.
 * Until the string has been drawn, no metrics are available.
 * The metric are used to compute the bounding box.
 */

public class TextGO extends GraphicObject {
    
    String text;
    //useful for computing bounding box
    FontMetrics fontMetrics;
    Font font;
    int size;
    
    public TextGO(String id, int x, int y, int size, Color color, String text) {
        super(id);
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
        this.text = text;
        fontMetrics = null;//actually I cant know the right metrics without a Graphics object.
        font = null;
    }
    
    
    public void draw(JComponent b, Graphics g) {
        // Only the size and style are set. The font family is whatever g currently holds.
        font = g.getFont().deriveFont(Font.PLAIN, size);
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y);
        // The metrics are read after setFont so that they match the derived font. getBoundingBox
        // uses the ones from the last draw.
        fontMetrics = g.getFontMetrics();
    }
    
    
    public void doDeclaration(JLeoScript s) {
        s.newText(id, x, y, size,color.getRed(),color.getGreen(),color.getBlue(), text);
    }
    
    
    public Rectangle getBoundingBox() {
        // here the fontMetrics is needed.
        final int w = fontMetrics.stringWidth(text);
        final int h = fontMetrics.getHeight();
        // (x,y) is the left end of the baseline, so the box rises h above y. y=100 with height 15
        // gives a top of 85. Before any draw, fontMetrics is null and this throws
        // NullPointerException.
        return new Rectangle(x, y-h, w, h);
    }
    
    public String getText(){
        return text;
    }
    
    /**
     * The bounding box follows the new text at once but measures it with the metrics from the last
     * draw.
     */
    public void setText(String t){
        text=t;
    }
    
}
