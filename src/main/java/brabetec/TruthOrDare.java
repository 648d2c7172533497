/*
 * Runs a two-player truth-or-dare game in a Swing panel, where the partners take turns and score
 * points until one reaches 100 or the prompts run out. The constructor loads the prompts from a
 * bundled resource, putting in both names, and then shows the choice screen. Choosing truth or
 * dare calls createItem, which draws a matching prompt through getNextItem and swaps in the prompt
 * view. The result buttons go through applyPoints, which scores the turn, checks for a win and
 * passes the turn, then return to the choice screen. itemList, currItem, currGender and
 * blnNeedTruth are shared across these steps, and each draw first removes the item at currItem.
 */
package brabetec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class TruthOrDare extends JPanel {

    /**
     * Removing an item shifts the later indices, so currItem is only valid right after
     * getNextItem.
     */
    private ArrayList<TDItem> itemList = new ArrayList<TDItem>();
    private int[] intPoints = {0, 0}; //0 = his, 1 = her
    private String strHim;
    private String strHer;
    private int currGender = 0;//0 = his, 1 = her
    private int currItem = 0;
    /**
     * Points of the prompt on screen; getNextItem sets it, and the result buttons and applyPoints
     * read it.
     */
    private int currPointValue = 3;
    private boolean blnGameOver = false;
    /**
     * A partner whose total reaches this value ends the game in checkForWin.
     */
    private int WINNINGSCORE = 100;
    private boolean blnNeedTruth;
    private String input;
    private String strPoints;
    private JButton btnYes;
    private JButton btnNo;
    private JButton btnImpossible;
    private JButton btnTruth;
    private JButton btnDare;
    private JPanel pnlItem;
    private JPanel pnlChoose;
    private JPanel pnlInfo;
    private JPanel pnlButtons;
    private JLabel lblTurn;
    private JLabel lblChoose;
    private JLabel lblPoints;
    private JLabel lblInfo;
    private JTextArea txtItem;
    /**
     * Seeded from the clock in 10-second steps, so games started within the same 10 seconds draw
     * the same sequence.
     */
    private Random rand = new Random(System.currentTimeMillis() / 10000);
    private BufferedReader reader;

    public TruthOrDare(String strHisName, String strHerName) {
        strHim = strHisName;
        strHer = strHerName;

        setLayout(new BorderLayout(5, 5));
        setBorder(new EmptyBorder(50, 50, 25, 50));
        setOpaque(false);

        currGender = 0;

        pnlInfo = new JPanel(new FlowLayout());

        // This text is replaced by createChoice at the end of the constructor, which adds the
        // scores.
        lblInfo = new JLabel(strHisName + ": Choose Truth or Dare");
        Border border = BorderFactory.createLineBorder(Color.BLACK, 5);
        lblInfo.setOpaque(true);
        EmptyBorder emp = new EmptyBorder(15, 15, 15, 15);
        Border compound = BorderFactory.createCompoundBorder(border, emp);
        lblInfo.setBorder(compound);
        pnlInfo.setOpaque(false);
        pnlInfo.add(lblInfo);
        add(pnlInfo, BorderLayout.NORTH);
        itemList = new ArrayList<TDItem>();
        // Placeholder at index 0. currItem starts at 0 and the first draw removes the item at
        // currItem, so this entry is what the first removal drops instead of a real prompt.
        itemList.add(new TDItem(0, 0, "to remove", 0));
        try {
            // Each line must read kind#partner#text#points, where kind 0 is truth and partner 0 is
            // him, 1 is her and 2 is either.
            InputStream inputStream = getClass().getResourceAsStream("/datfiles/tord.dat");

            reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((input = reader.readLine()) != null) {
                String[] splitStr = input.split("#");
                // The name placeholders are filled in once here, so the stored prompts already
                // hold the real names.
                String strNewQ = splitStr[2].replace("hisname", strHisName);
                strNewQ = strNewQ.replace("hername", strHerName);
                // A line with fewer than four fields, or with a non-numeric field, throws an
                // unchecked exception that the IOException catch does not handle.
                itemList.add(new TDItem(Integer.parseInt(splitStr[0]), Integer.parseInt(splitStr[1]), strNewQ, Integer.parseInt(splitStr[3])));
            }
            reader.close();
        } catch (IOException ex) {
            Logger.getLogger(TruthOrDare.class.getName()).log(Level.SEVERE, null, ex);
        }

        createChoice();
    }

    public int getWinningScore() {
        return WINNINGSCORE;
    }

    /**
     * Shows the current partner's score line and the Truth and Dare image buttons. It is called at
     * the start and after each scored turn, once the previous prompt and its buttons have been
     * taken off.
     */
    private void createChoice() {

        if (pnlItem != null) {
            remove(pnlItem);
        }
        if (pnlButtons != null) {
            remove(pnlButtons);
        }
        if (currGender == 0) {
            lblInfo.setText(strHim + ": Choose Truth or Dare");
            // The HTML paragraph fixes the label width at 200 pixels so the score lines and the
            // prompt wrap.
            lblInfo.setText("<html><body><p style='width: 200px;'>" + getPointsStr() + "<br><br>" + strHim + ": Choose Truth or Dare" + "</body></html>");
        } else {
            lblInfo.setText(strHer + ": Choose Truth or Dare");
            lblInfo.setText("<html><body><p style='width: 200px;'>" + getPointsStr() + "<br><br>" + strHer + ": Choose Truth or Dare" + "</body></html>");
        }

        pnlChoose = new JPanel(new GridLayout(2, 1, 25, 25));
        pnlChoose.setOpaque(false);

        URL iconUrl = ClassLoader.getSystemResource("img/truth.jpg");
        ImageIcon img = new ImageIcon(iconUrl);
        btnTruth = new JButton("", img);
        btnTruth.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // blnNeedTruth must be set before the draw, because getNextItem filters prompts by
                // it.
                blnNeedTruth = true;
                createItem(true);
            }
        });

        URL iconUrl2 = ClassLoader.getSystemResource("img/dare.jpg");
        ImageIcon img2 = new ImageIcon(iconUrl2);
        btnDare = new JButton("", img2);
        btnDare.setHorizontalTextPosition(JLabel.CENTER);
        btnDare.setVerticalTextPosition(JLabel.CENTER);
        btnDare.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                blnNeedTruth = false;
                createItem(false);
            }
        });

        pnlChoose.add(btnTruth);
        pnlChoose.add(btnDare);

        add(pnlChoose, BorderLayout.CENTER);
    }

    /**
     * Draws a prompt of the chosen kind for the current partner and replaces the choice buttons
     * with the prompt text and three result buttons. The blnTruth argument only picks the heading;
     * the filter itself reads blnNeedTruth.
     */
    private void createItem(boolean blnTruth) {
        getNextItem(true);
        // Running out ended the game and cleared the panels; nothing more is shown.
        if (blnGameOver) {
            return;
        }
        // Taken from the drawn item so the button labels below show its points.
        currPointValue = itemList.get(currItem).getPoints();
        if (pnlChoose != null) {
            remove(pnlChoose);
        }

        String tord = "";
        if (blnTruth) {
            tord = "Truth: ";
        } else {
            tord = "Dare: ";
        }

        lblInfo.setText("<html><body><p style='width: 200px;'>" + getPointsStr() + "<br><br>" + tord + "  Choose ''Dit It'' to win the points or ''Chicken Out'' and lose even more points." + "</body></html>");

        pnlItem = new JPanel(new BorderLayout(5, 5));

        String strG = "";
        if (currGender == 0) {
            strG = strHim;
        } else {
            strG = strHer;
        }

        // Puts the partner's name in front; TDItem text already begins with two spaces.
        txtItem = new JTextArea("\n  " + strG + ":" + itemList.get(currItem).getQuestion());
        pnlItem.add(txtItem, BorderLayout.CENTER);
        txtItem.setEditable(false);
        txtItem.setWrapStyleWord(true);
        txtItem.setLineWrap(true);
        EmptyBorder emp = new EmptyBorder(25, 25, 25, 25);
        txtItem.setBorder(emp);

        btnYes = new JButton("Did It (+" + Integer.toString(currPointValue) + ")");
        btnYes.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // By this point applyPoints has already passed the turn, so createChoice shows the
                // other partner's name.
                applyPoints(true);
                if (!blnGameOver) {
                    createChoice();
                } else {
                    removeAllPanels();
                }
            }
        });

        // The penalty is 1.5 times the points, truncated: 3 points shows -4 and 5 points shows -7.
        btnNo = new JButton("Chicken Out (-" + Integer.toString((int) (currPointValue * 1.5)) + ")");
        btnNo.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                applyPoints(false);
                if (!blnGameOver) {
                    createChoice();
                } else {
                    removeAllPanels();
                }
            }
        });
        
        btnImpossible = new JButton("Not Possible");
        btnImpossible.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
               // Discards the shown prompt for good and draws another of the same kind for the
               // same partner; no points change and the turn stays put.
               getNextItem(true);
               if (blnGameOver) {
                   return;
               }
               btnNo.setText("Chicken Out (-" + Integer.toString((int) (currPointValue * 1.5)) + ")");
               btnYes.setText("Did It (+" + Integer.toString(currPointValue) + ")");
               // Only the text, the point labels and currPointValue change; the same panel and
               // buttons are reused.
               txtItem.setText("\n  " + itemList.get(currItem).getQuestion());
            }
        });

        pnlButtons = new JPanel(new GridLayout(1, 3,5,5));
        pnlButtons.add(btnYes);
        pnlButtons.add(btnNo);
        pnlButtons.add(btnImpossible);
        pnlButtons.setOpaque(false);

        add(pnlButtons, BorderLayout.SOUTH);
        add(pnlItem, BorderLayout.CENTER);
    }
 
    /**
     * For example, names A and B with scores 5 and -2 give "  Score:<br>  A: 5 pts<br>  B: -2
     * pts"; scores can go below zero because penalties have no floor.
     */
    private String getPointsStr(){
        return "  Score:<br>  " + strHim + ": " + Integer.toString(intPoints[0]) + " pts<br>  " + strHer + ": " + Integer.toString(intPoints[1]) + " pts";
    }

    /**
     * Removes whichever panels are present, leaves a hint to go home, and puts an empty panel in
     * the center. The re-layout and repaint are forced because components changed after the panel
     * was shown.
     */
    private void removeAllPanels() {
        if (pnlItem != null) {
            remove(pnlItem);
        }
        if (pnlChoose != null) {
            remove(pnlChoose);
        }
        if (pnlButtons != null) {
            remove(pnlButtons);
        }
        lblInfo.setText("Click the home button below to retun home.");

        JPanel pnlBlank = new JPanel(new FlowLayout());

        add(pnlBlank, BorderLayout.CENTER);

        invalidate();
        revalidate();
        repaint();
    }

    /**
     * Ends the game when the list is empty or either score has reached the winning score, then
     * shows one result dialog and clears the panels.
     */
    private void checkForWin() {
        String strWinner = "";
        if (itemList.isEmpty() || intPoints[0] >= WINNINGSCORE || intPoints[1] >= WINNINGSCORE) {
            blnGameOver = true;
        }
        if (blnGameOver) {
            lblInfo.setText("<html><body><p style='width: 200px;'>" + getPointsStr() + "</body></html>");
            // His score is checked first. For example, 100 and 40 names him the winner; when the
            // prompts run out at 12 and 9 he wins by comparison; equal scores mean no one wins.
            if (intPoints[0] >= WINNINGSCORE) {
                strWinner = strHim + " wins!  Pick your prize from your matches.";
            } else {
                if (intPoints[1] >= WINNINGSCORE) {
                    strWinner = strHer + " wins!  Pick your prize from your matches.";
                } else {
                    if (intPoints[0] > intPoints[1]) {
                        strWinner = strHim + " has " + Integer.toString(intPoints[0]) + " points.  " + strHim + " wins!  Pick your prize from your matches.";
                    } else {
                        if (intPoints[0] < intPoints[1]) {
                            strWinner = strHer + " has " + Integer.toString(intPoints[1]) + " points.  " + strHer + " wins!  Pick your prize from your matches.";
                        } else {
                            strWinner = "Looks like no one wins.  Guess you'll have to have a rematch.  *wink wink*";
                        }
                    }
                }
            }

            JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>" + strWinner + "</body></html>", "Results", JOptionPane.PLAIN_MESSAGE);
            removeAllPanels();
        }

    }

    /**
     * With blnRemove true, this drops the item at currItem, then samples random indices, with
     * replacement, until one matches both blnNeedTruth and the current partner, giving up after
     * 10000 tries. Failing every try, or finding the list empty, counts as running out: the game
     * is marked over and checkForWin shows the result.
     */
    private void getNextItem(boolean blnRemove) {

        if (blnRemove) {
            itemList.remove(currItem);
        }
        int counted = 0;
        boolean blnFound = false;
        // An emptied list has nothing left to draw, so it counts as running out.
        if (itemList.isEmpty()) {
            counted = 10000;
        } else {
            currItem = rand.nextInt(itemList.size());
        }
        // Every try counts whether it matches or not, so a match found on the first try leaves
        // counted at 1.
        while (counted < 10000 && blnFound == false) {
            if (itemList.get(currItem).isTruth() == blnNeedTruth && itemList.get(currItem).isForGender(currGender)) {
                blnFound = true;
            } else {
                currItem = rand.nextInt(itemList.size());
            }
            counted++;
            // Follows the index even on a miss; after the loop it holds the points of the item
            // found.
            currPointValue = itemList.get(currItem).getPoints();
        }
        // A count of 9999 or more signals running out; an empty list arrives here with 10000
        // directly.
        if (counted >= 9999) {
            String strWinner = "You are out of items.";
            JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>" + strWinner + "</body></html>", "Game Over", JOptionPane.PLAIN_MESSAGE);
            // Set before checkForWin so the result dialog appears even when no score has reached
            // the winning score.
            blnGameOver = true;
            checkForWin();
        }
    }

    /**
     * Adds the shown prompt's points to the current partner on Did It, or subtracts 1.5 times
     * them, truncated, on Chicken Out: 4 points gives +4 or -6, and 3 gives +3 or -4. The win
     * check runs before the turn passes.
     */
    private void applyPoints(boolean blnDidIt) {
        int points;
        if (blnDidIt) {
            points = currPointValue;
        } else {
            points = ((int) (currPointValue * 1.5)) * -1;
        }
        intPoints[currGender] += points;
        checkForWin();
        switchGender();
    }
    
    /**
     * Alternates the turn between 0 (him) and 1 (her).
     */
    private void switchGender(){
        if (currGender == 1) {
            currGender = 0;
        } else {
            currGender = 1;
        }
    }
    
    /**
     * True once the prompts have run out or a score has reached the winning score; it is never set
     * back to false, so a panel plays only one game.
     */
    public boolean getGameOver() {
        return blnGameOver;
    }

}
