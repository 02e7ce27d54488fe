package talvaDor.production;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * FileReader to read a script from a URL
 */

public class Filereader {
    protected File f;                 // the local file (set by the local subclass)
    protected long len;               // the length of the script in bytes
    protected BufferedReader input;   // the stream of the script

    /**
     * Used by subclasses that set f and input themselves.
     */
    protected Filereader(){
    }

    /**
     * Constructor that opens the script
     * @param url the URL of the script to read
     */
    public Filereader(String url){
        try{
            URLConnection connection = new URL(url).openConnection();
            // -1 when the connection reports no length.
            len = connection.getContentLengthLong();
            input = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        }catch(Exception e){
            System.out.println("Exception: "+e+" talvaDor.production.Filereader(String), can't open: "+url);
        }
    }

    /**
     * Function called by the Thread to read the next line of the script
     */
    public String Read(){
        try{
            String s;
            if( (s = input.readLine()) == null ) return null;
            // readLine drops the line end. Adding it back keeps the summed lengths close to the
            // byte length used for progress.
            return s+'\n';
        }
        catch( Exception e ){
            return null;
        }
    }

    /**
     * Closing of the script
     */
    public void Close(){
        try{
            input.close();
        }
        catch( Exception e ){
            return;
        }
    }

    public long getLength(){
        return len;
    }
}
