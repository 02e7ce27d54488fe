package lanneVia.production;

import talvaDor.production.Filereader;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * FileReader to read from local file 
 */

public class ApplicationFileReader extends Filereader{
    protected InputStream input;
    protected RandomAccessFile file;

    /**
     * Constructor that set everything up
     * @param script the local file to read
     */
    public ApplicationFileReader(File script){
    	try{
    		f=script;
    		file = new RandomAccessFile(f, "r");
            len=file.length();
    	}catch(Exception e){
    		System.out.println("Exception: "+e+" lanneVia.production.ApplicationFileReader(File), can't find: "+script.getName());
    	}
    }

    /**
     * Function called by the Thread to read the next line of the file
     */
    public String Read(){
        try{
            String s;
            if( (s = file.readLine()) == null ) return null;
            // readLine strips the terminator. Adding one '\n' keeps the caller's character count
            // close to len.
            s=s+'\n';
            return s;
        }
        catch( Exception e ){
            // Any read error, including a closed file, is reported as end of file.
            return null;
        }
    }

    /**
     * Closing of the file
     */
    public void Close(){
        try{
            file.close();
        }
        catch( Exception e ){
            return;
        }
    }
}
