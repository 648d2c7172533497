/*
 * Rewrites six bundled data files in place, turning each plain line into a record of five
 * '#'-separated fields. The constructor resolves each resource to a File, reads all of its lines,
 * and writes the converted text back over the same file. For that to work, the resources must sit
 * as plain files on disk rather than inside an archive. Each record holds the category, the text
 * and three zeros, the same layout that Question.getData writes and that the Question constructor
 * with an int done flag takes.
 */
package brabetec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

public class InitFiles {
    /**
     * Must equal the number of resource paths assigned below, since every array and both loops are
     * sized by it.
     */
    int NUM_OF_FILES = 6;

    BufferedReader reader = null;
    String myInput = "";
    String myOutput = "";
    File[] myFile;
    URL[] fileURL;
    FileWriter[] writeToFile = null;
    BufferedWriter[] writer = null;

    int count = 0;
    public InitFiles() throws URISyntaxException, IOException{
        myFile = new File[NUM_OF_FILES];
        fileURL = new URL[NUM_OF_FILES];
        writeToFile = new FileWriter[NUM_OF_FILES];
        writer = new BufferedWriter[NUM_OF_FILES];
        
        // The array position sets the category number written into each record: position 0 becomes
        // 1 and position 5 becomes 6.
        fileURL[0] = ClassLoader.getSystemResource("datfiles/datenight.dat");
        fileURL[1] = ClassLoader.getSystemResource("datfiles/ongoing.dat");
        fileURL[2] = ClassLoader.getSystemResource("datfiles/sexy.dat");
        fileURL[3] = ClassLoader.getSystemResource("datfiles/roleplay.dat");
        fileURL[4] = ClassLoader.getSystemResource("datfiles/naughty.dat");
        fileURL[5] = ClassLoader.getSystemResource("datfiles/kinky.dat");
        
        for(int y=0;y<NUM_OF_FILES;y++){
            // new File(URI) accepts only file: URIs and throws for any other scheme; a missing
            // resource leaves a null URL and fails here.
            myFile[y] = new File(fileURL[y].toURI());
        }
        for (int x=0; x<NUM_OF_FILES;x++){
            int num = 0;
            myOutput = "";
            reader = new BufferedReader(new FileReader(myFile[x]));
            while ((myInput = reader.readLine()) != null){
                // A newline goes before every line except the first, so the rewritten file has no
                // trailing newline.
                if (num > 0){
                    myOutput = myOutput + "\n";
                }
                num++;
                // For example, the line "picnic" in the second file becomes "2#picnic#0#0#0"; a
                // second run would wrap an already converted line again.
                myOutput = myOutput + (x+1) + "#" + myInput + "#0#0#0";
                // Counts lines across all six files, not per file.
                count++;
            }
            reader.close();
            // Opening the writer truncates the file, which is why the reader is closed first and
            // the whole text is held in myOutput.
            writeToFile[x] = new FileWriter(myFile[x]);
            writer[x] = new BufferedWriter(writeToFile[x]);
            writer[x].write(myOutput);
            writer[x].close();
        }
        // Prints only the last file's converted text, since myOutput is reset for each file.
        System.out.println(myOutput);
    }
}
