/*
 * Sets the active flag of the object named by id from parameter 0 ("true" or "false") in a single
 * call, inverting it when the painter runs in reverse, and writes the same flag into the LeoState.
 */
package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

public class SetActive extends ACommandMethod{
   
   protected ACommandDefinition toSetActive = null;
   protected boolean active;

	public SetActive(String id, String method, String[] parameter) {
	  super( id, method, parameter );
	} // Constructor

	public boolean toExecute(Painter p, Graphics g, GraphicObjects gObject){
  	   toSetActive =  gObject.get( id );
       if ( toSetActive != null ) active = toSetActive.isActive();

       // Any other parameter value keeps the object's current flag, which a reverse run then
       // toggles.
       if ( "false".equals( parameter[0] ) ) active = false;
       else if ( "true".equals( parameter[0] ) ) active = true;

       if ( toSetActive != null )
          if ( p.isReverse() )
   		     toSetActive.setActive( !active );
          else
   		     toSetActive.setActive( active );

	   executed = true;
	   return false;
	}

	public void modifyBuilderState( LeoState s ){
		GraphicObject obj = s.findObject( id );
		// object not found?
		if ( obj == null )
			System.out.println("error in " + id + "." + method);
		else{
			// Any value other than "true" makes the builder object inactive.
			obj.setActive(  "true".equals( parameter[0] ));
		}
	}


}//Class
