/*
 * One truth-or-dare prompt with its points, the partner it is meant for, and whether it has been
 * used. The constructor maps the first number to truth or dare and puts two spaces before the
 * text. isForGender lets a prompt marked 2 serve either partner.
 */
package brabetec;

public class TDItem {
    
    private boolean blnTruth;
    private int intType;// 0=him, 1 = her, 2 = both
    private String strQuestion;
    private boolean blnUsed;
    private int intPoints;
    
    public TDItem(){
        blnTruth = false; 
        intType = 2;
        strQuestion = "";
        intPoints = 0;
        blnUsed = false;
    }
    
    public TDItem(int isTruthOrDare, int type, String itemQuestion, int points){
        // 0 means truth; any other value means dare.
        if (isTruthOrDare == 0){
            blnTruth = true; 
        }else{
            blnTruth = false;
        }
        intType = type;
        strQuestion = "  " + itemQuestion;
        intPoints = points;
        blnUsed = false;
        System.out.println(blnTruth + "#" + strQuestion + "#" + intType);
    }
    
    public void setUsed(){
        blnUsed = true;
    }
    
    public boolean isUsed(){
        return blnUsed;
    }
    
    public int getPoints(){
        return intPoints;
    }
    
    public String getQuestion(){
        return strQuestion;
    }
    
    public boolean isTruth(){
        return blnTruth;
    }
    
    /**
     * For example, type 2 returns true for gender 0 and for gender 1, while type 0 returns true
     * only for gender 0.
     */
    public boolean isForGender(int gender){
        if (gender == intType){
            return true;
        }else{
            if (intType == 2){
                return true;
            }else{
                return false;
            }
        }
    }
    
    
}
