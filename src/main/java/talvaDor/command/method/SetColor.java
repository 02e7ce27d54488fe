/*
 * Instantly sets the color of the object named by id to the RGB triple in parameters 0 to 2. A
 * forward execution saves the previous color in oldValue so that a later reverse execution can
 * restore it. In the LeoState it sets the color and marks the previous frame's object with one
 * color interframe.
 */
package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Color;
import java.awt.Graphics;

public class SetColor extends ACommandMethod{
   
   protected Color color;
   protected ACommandDefinition toChangeColor = null;
   protected Color oldValue = null;

	public SetColor(String id, String method, String[] parameter) {
		super( id, method, parameter );

		// The converted parameters go straight to the Color constructor, which rejects any channel
		// outside 0 to 255.
		color = new Color( convertParam( this.parameter[0] ), convertParam( this.parameter[1] ), convertParam( this.parameter[2] ) );
	} // Constructor

	public boolean toExecute(Painter p, Graphics g, GraphicObjects gObject){
  		toChangeColor =  gObject.get( id );

      if ( toChangeColor != null ){
         // A reverse run restores the color saved by the most recent forward execution.
         if ( p.isReverse() )
            toChangeColor.setColor( oldValue );
         else{
            oldValue = toChangeColor.getColor();
   		    toChangeColor.setColor( color );
         }
      }

	   executed = true;
	   return false;
	}


    public void modifyBuilderState( LeoState s ){
		 GraphicObject obj = s.findObject( id );
		 // object not found?
		 if ( obj == null )
			System.out.println("error in " + id + "." + method);
		 else{
         s.setObjectColor(obj, color);
         
	      String id = obj.getId();
         s.prevFrame();
         GraphicObject obj_old = s.findObject(id);

	      if ( obj_old == null )
	          System.out.println("error in " + id + "." + method);
	      else
	         obj_old.setColorInterframes(1);

            s.nextFrame();
		 }
	}

}//Class
