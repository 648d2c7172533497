/*
 * Holds one question with both partners' answers and a finished flag, and turns it into '#'-joined
 * text. Several constructors fill the same six fields but take their arguments in different
 * orders, so each caller must match the order of the one it uses. getData writes the type, text,
 * his answer, her answer and done flag. getEncrypted writes the same fields but puts the question
 * number where the text would go.
 */
package brabetec;

public class Question {
    private int qNumber;
    private boolean answered;
    private int qType;
    private String strQuestion;
    private int hisAnswer;
    private int herAnswer;
    
    public Question(){
        answered = false;
        qNumber = 0;
        qType = 0;
        strQuestion = "";
        hisAnswer = 0;
        herAnswer = 0;
    }
    
    /**
     * Sets nothing, so every field keeps its Java default: 0, false, and null for the text, which
     * getData would write out as "null".
     */
    public Question(int type){
        
    }
    
    /**
     * The argument order here is type, text, his, hers, done, number. done is an int where 0 means
     * unfinished and any other value means finished, matching the last field of a getData line.
     */
    public Question(int type, String ques, int his, int hers, int done, int num){
        qType = type;
        strQuestion = ques;
        hisAnswer = his;
        herAnswer = hers;
        if (done == 0){
            answered = false;
        }else{
            answered = true;
        }
        qNumber = num;
    }
    
    public Question(int num, int type, String ques){
        answered = false;
        qNumber = num;
        qType = type;
        strQuestion = ques;
        hisAnswer = 0;
        herAnswer = 0;
    }
    
    /**
     * Takes the same fields as above, but done is already a boolean and comes first.
     */
    public Question(boolean done, int num, int type, String ques, int his, int hers){
        answered = done;
        qNumber = num;
        qType = type;
        strQuestion = ques;
        hisAnswer = his;
        herAnswer = hers;
    }
    
    public void setQuestion(String ques){
        strQuestion = ques;
    }
    
    public String getQuestion(){
        return strQuestion;
    }
    
    public void setNumber(int num){
        qNumber = num;
    }
    
    public int getNumber(){
        return qNumber;
    }
    
    public void setType(int type){
        qType = type;
    }
    
    public int getType(){
        return qType;
    }
    
    /**
     * Gender 0 selects his answer; any other value, not only 1, selects hers. getAnswer uses the
     * same rule.
     */
    public void setAnswer(int answer, int gender){
        if (gender == 0){
            hisAnswer = answer;
        }else{
            herAnswer = answer;
        }
    }
    
    public int getAnswer(int gender){
        if (gender == 0){
            return hisAnswer;
        }else{
            return herAnswer;
        }
    }
    
    /**
     * Both answers must be above 1 to match: 2 with 3 matches, while 1 with 4, or 0 with 5, does
     * not.
     */
    public boolean isMatch(){
        if (hisAnswer > 1 && herAnswer >1){
            return true;
        }
        return false;
    }
    
    public String getData(){
        int doneInt = 0;
        if (answered){
            doneInt = 1;
        }
        // For example, type 2, text "x", answers 3 and 2, and finished give "2#x#3#2#1"; text that
        // contains '#' would add extra fields.
        return Integer.toString(qType) + "#" + strQuestion + "#" + Integer.toString(hisAnswer) + "#" + Integer.toString(herAnswer) + "#" + Integer.toString(doneInt);
    }
    
    public String getEncrypted(){
        int doneInt = 0;
        if (answered){
            doneInt = 1;
        }
        return Integer.toString(qType) + "#" + Integer.toString(qNumber) + "#" + Integer.toString(hisAnswer) + "#" + Integer.toString(herAnswer) + "#" + Integer.toString(doneInt);
    }
    
    public boolean isDone(){
        return answered;
    }
    
    public void setDone(boolean done){
        answered = done;
    }
    
    public void setDoneInt(int value){
        if (value == 0){
            answered = false;
        }else{
            answered = true;
        }
    }
    
}
