/*
 * Runs the first-use flow and holds the two partners' names so they can be put into question text.
 * The interactive constructor first shows a license dialog and ends the process on anything but
 * OK. It then shows three introduction dialogs and a ready prompt, asks for each name until a
 * non-empty one is given, and writes both names to a file under the user's home folder. The
 * two-argument constructor skips every dialog and all file work, for callers that already know the
 * names. fillNames swaps the placeholder words in any question for the stored names.
 */
package brabetec;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class Names {
    
    String hisName;
    String herName;
    /**
     * Shown inside an HTML paragraph 300 pixels wide so the dialog wraps this long text; the br
     * tags only work because of that HTML wrapper.
     */
    String strWelcome0 = "This program is released under the GNU GPL liscense.  Intellectual property of Sample Apps Co.  By clicking OK, you are agreeing to the terms of the GNU GPL liscense.  <br><br>This program is free software: you can redistribute it and/or modify it under the terms of the GNU General Public License as published by the Free Software Foundation, either version 3 of the License, or (at your option) any later version. <br><br>This program is distributed in the hope that it will be useful, but WITHOUT ANY WARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  <br><br>See the GNU General Public License for more details. You should have received a copy of the GNU General Public License along with this program.  If not, see www.gnu.org/licenses/.";
    /**
     * Shown as plain text without the HTML wrapper, so its line breaks come from the \n
     * characters.
     */
    String strWelcome1 = "Welcome to your first use of Couple Keep! \nCouple Keep is a portable app for couples to serve several purposes:\n\n 1) Encourage open communication between partners.\n 2) Allow the couple to find out if their partner's interest in certain fantasies/activites.\n 3) Provide couples with ideas to keep the couple dreamy and steamy.";
    String strWelcome2 = "Couple Keep is intended for monogamous married or soon-to-be-married couples.  Actities range from fun date night ideas to kinky sex fantasies.<br><br>The app will ask each of you a series of questions that should be answered separately.  One person will answer the questions while the other is out of the room.  Then, the couple will switch places and repeat.<br><br>You will be able to respond to each question with how you feel about the task/idea.  Once you are both completed with the questions, Couple Keep will show you your list of matches.  Your answers will be hidden unless both of you respond positivley to the idea.  Any question that either person responded No to will not be shown in your matches, giving you full privacy.  You will also be able to return to the app later and select random ideas for dreamy and steamy date nights.";
    String strWelcome3 = "Next, you will be asked to enter both your names;  no registartion or setup required.  The app only uses your names to fill in the questions, nothing else.  After that, each of you will click the appropriate button for you series of questions and answer them in private.  For each question, you will be able to give 5 different answers:<br><br>  -''No, I don't like this': Use this option for any acivity that you would not want to perform at all.<br><br>   -''If They Want To'': Use this option if you don't have an interest in trying the acivity, but you would try it if your partner expressed interest in it.<br><br>    -''Yes, I would enjoy this'': Use this option for any acivity that you personally have a desire to perform.  <br><br>  -''I want us to continue this'': Use this for any acivity that you and your partner already do, but would like to continue and keep in the matches for the random activity selector later.<br><br>  -''Skip, I will answer this later'': Use this to skip the question if you are unsure about how you feel.  It will not show up in any matches until it has been answered.";
    String strWelcome4 = "Ready to begin?";
    
    /**
     * Written only by the interactive constructor; it holds his name, a newline, then her name.
     */
    File nameFile;
    URL fileURL;
    FileWriter writeToFile = null;
    BufferedWriter buffWriter = null;
    
    public Names() throws IOException{
        // Starting both names as empty strings makes each prompt loop below run at least once.
        hisName="";herName="";
        String strNa;
        
        // Cancel, closing the dialog, or any answer other than OK ends the program before any name
        // is asked for.
        if (JOptionPane.showConfirmDialog(null, "<html><body><p style='width: 300px;'>" + strWelcome0 + "</body></html>", "Congrats!", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            JOptionPane.showMessageDialog(null, strWelcome1, "Welcome to Couple Keep", JOptionPane.PLAIN_MESSAGE);
            JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>" + strWelcome2 + "</body></html>", "What to Expect", JOptionPane.PLAIN_MESSAGE);
            JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>" + strWelcome3 + "</body></html>", "How To Use", JOptionPane.PLAIN_MESSAGE);
            JOptionPane.showMessageDialog(null, strWelcome4, "Ready?", JOptionPane.PLAIN_MESSAGE);
        }else{
            System.exit(0);
        }
        // An empty entry asks again, while Cancel returns null and exits at once, so the loop
        // never carries on with a null name.
        while (hisName == null || hisName.equals("")){
            hisName = JOptionPane.showInputDialog(null, "Enter His name:", "Enter Names", JOptionPane.PLAIN_MESSAGE);
            if (hisName == null){
                System.exit(0);
            }
        }
        while (herName == null || herName.equals("")){
            herName = JOptionPane.showInputDialog(null, "Enter Her name:", "Enter Names", JOptionPane.PLAIN_MESSAGE);
            if (herName == null){
                System.exit(0);
            }
        }
        strNa = System.getProperty("user.home");
        // AppData/Roaming/ck under the user's home; File takes '/' on every system.
        strNa += "/AppData/Roaming/ck/names.dat";
        // FileWriter does not create missing parent folders, so if the ck folder is absent the
        // write fails and is only logged, but the names still stay in memory.
        nameFile = new File(strNa);
        try {
            writeToFile = new FileWriter(nameFile);
            buffWriter = new BufferedWriter(writeToFile);
            // His name comes first and hers second, with no trailing newline, so a reader must
            // take the lines in that order.
            buffWriter.write(hisName + "\n" + herName);
            buffWriter.close();
        } catch (IOException ex) {
            // The failure is logged rather than thrown, so the constructor still returns with both
            // names set.
            Logger.getLogger(Names.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Stores the names exactly as given, including null, with no dialogs and no file write.
     */
    public Names(String his, String hers){
        hisName=his;
        herName=hers;
    }
    
    public void setHisName(String his){
        hisName=his;
    }
    
    public String getHisName(){
        return hisName;
    }
    
    public void setHerName(String her){
        herName=her;
    }
    
    public String getHerName(){
        return herName;
    }
    
    /**
     * For example, the names A and B give "A and B".
     */
    public String getBothNames(){
        return hisName + " and " + herName;
    }
    
    /**
     * Replaces every occurrence of the exact lowercase words "hisname" and "hername"; other
     * casings are left alone. For example, with names A and B, "hisname asks hername" becomes "A
     * asks B". A null name makes replace throw.
     */
    public String fillNames(String strQ){
        String strNewQ = strQ.replace("hisname",hisName);
        strNewQ = strNewQ.replace("hername",herName);
        return strNewQ;
    }
    
}
