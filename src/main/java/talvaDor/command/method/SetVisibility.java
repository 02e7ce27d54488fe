package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

public class SetVisibility extends ACommandMethod{
   
   /** shift of the object's index in the drawing list
    */
   protected int deltaVis;

   protected ACommandDefinition toSetActive = null;

	public SetVisibility(String id, String method, String[] parameter) {
	  super( id, method, parameter );

       // ho una visibilita` da settare
       deltaVis = convertParam( this.parameter[0] );

	} // Constructor

	public boolean toExecute(Painter p, Graphics g, GraphicObjects gObject){
       //parametri iniziali
       //devo trovare l'indice dell'object gObject.get( id )
       int actualPos = gObject.getIndex( id );

       if ( actualPos == -1 ){
	        System.out.println("Object \""+ id +"\" not found.");
           executed = true;
	        return false;
       }

       // se ho trovato l'indice devo spostare l'oggetto in indice+deltaPriorita`
       toSetActive = ( ACommandDefinition ) gObject.remove( actualPos );

       if ( p.isReverse() ){
          // Reverse assumes the object sits where the last forward run put it.
          gObject.add( actualPos+(-1)*deltaVis, toSetActive );
       }else{
          // the shift stops at the ends of the list, so that reverse undoes the shift made
          deltaVis = Math.max( -actualPos, Math.min( gObject.size()-actualPos, deltaVis ) );
          gObject.add( actualPos+deltaVis, toSetActive );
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
         s.shiftObjectDelta(obj, deltaVis, s.currentFrame());
		}
	}


}//Class
