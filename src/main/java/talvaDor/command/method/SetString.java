/*
 * Replaces the text of the object named by id with parameter 0 when that object is exactly a Text.
 * Forward runs save the old text so that reverse can put it back, and modifyBuilderState sets the
 * same text on a TextGO in the LeoState.
 */
package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.TextGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;
import talvaDor.command.definition.Text;

import java.awt.Graphics;

public class SetString extends ACommandMethod{
   
   protected ACommandDefinition toChangeText = null;
   protected String oldValue = null;

	public SetString(String id, String method, String[] parameter) {
		super( id, method, parameter );
	} // Constructor

	public boolean toExecute(Painter p, Graphics g, GraphicObjects gObject){
  	 // Objects that are missing, or whose class is not exactly Text, are left unchanged, but the
  	 // call still counts as executed.
  	 toChangeText =  gObject.get( id );


       // object found?
       if ( toChangeText!=null && toChangeText.getClass().equals( Text.class ) ){
          if ( p.isReverse() )
   		    ((Text)toChangeText).setText( oldValue );
          else{
             oldValue = ((Text)toChangeText).getText()   ;
   		     ((Text)toChangeText).setText( parameter[0] );
          }     	        
   	     }//end if

	   executed = true;
	   return false;
	}

	public void modifyBuilderState( LeoState s ){
		GraphicObject obj = s.findObject( id );
		// object not found?
		if ( obj == null || !obj.getClass().equals( TextGO.class ) )
			System.out.println("error in " + id + "." + method);
		else{
			TextGO tobj = (TextGO)obj;
			tobj.setText( parameter[0] );
		}
	}

}//Class
