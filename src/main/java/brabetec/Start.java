/*
 * Runs a Swing desktop app for a couple. At startup it reads the two names and the saved answers
 * from files under the user's home folder, and loads the question list from a bundled resource. It
 * then offers screens for answering questions, viewing matches, a bucket list, random date ideas,
 * a body-twist spinner and truth or dare. Each screen method removes the home panel, puts its own
 * panel in the frame's center and adds its extra buttons to the bottom close bar; BuildHomeScreen
 * tears all of these down again. All screens share questionList, which holds both partners'
 * answers, and the qCount cursor. Closing the window and pressing Close both end in closeAndSave,
 * which writes the answers back to a.dat in the same line order the constructor reads them, then
 * exits.
 */
package brabetec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * The frame is also the controller. lblTitle sits in NORTH, pnlClose in SOUTH, and one screen at a
 * time sits in CENTER. The content pane is a JLabel showing the background image, so panels are
 * made non-opaque to let it show through.
 */
public class Start extends JFrame {
  //<editor-fold defaultstate="collapsed" desc="Variables">
  private boolean BETA = true;
  /**
   * Compared by exact string equality with what the user types; any other entry ends the program.
   */
  private String BETAKEY = "BETA_KEY_PLACEHOLDER";
  /**
   * Starts empty so that the key prompt loop in the constructor runs at least once.
   */
  private String betaCheck = "";
  private URL myURL;
  private File myFile;
  private BufferedReader reader;
  private BufferedWriter writer;
  private FileWriter fileToWrite;
  /**
   * herName stays null when names.dat has no complete pair of lines, which the constructor treats
   * as a first run; input is reused as the line buffer for every file read.
   */
  private String hisName, herName, input;
  private boolean namesEntered;
  public Names myNames;
  private JLabel lblTitle;
  /**
   * Most of these are recreated each time their screen is built. BuildHomeScreen removes btnHome,
   * btnBack and btnExport from pnlClose through whatever instance the field currently holds, so a
   * screen must store the button it adds in these fields.
   */
  private JButton btnHis, btnHers, btnDate, btnMatches, btnClose, btnNo, btnMaybe, btnYes, btnContinue, btnHome, btnSkip, btnBack, btnMinigame, btnBucket, btnExport, btnTorD;
  private JTextArea lblQuestion;
  private JPanel pnlMain, pnlAnswer, pnlClose, pnlMatches, pnlDate, pnlButtons, pnlGames, pnlGamesButtons, pnlBucketList, pnlBucketMain;
  /**
   * Holds the current game component so that BuildHomeScreen can remove it from the frame.
   */
  private TruthOrDare TDGame;
  /**
   * Four match groups in viewMatches: a heading label and panel for each.
   */
  private JPanel[] pnlType = new JPanel[4];
  private JLabel[] lblType = new JLabel[4];
  /**
   * Two halves of the bucket list screen: to do on top, completed below.
   */
  private JScrollPane[] jScroll = new JScrollPane[2];
  private JPanel[] pnlSplit = new JPanel[2];
  private JLabel lblToDo, lblDone;
  private JList lstToDo;
  private JTextArea txtDone;
  private JButton btnDidIt;
  private JScrollPane scrollLarge;
  private JList[] lstList = new JList[4];
  private JTextArea[] txtList = new JTextArea[4];
  /**
   * A question's index is also its line number in a.dat, both when answers are read at startup and
   * when they are saved.
   */
  private ArrayList<Question> questionList;
  /**
   * qCount is the current question while answering, a line counter while loading, and is reset by
   * BuildHomeScreen and viewMatches; gender is the answer slot being written, 0 for his and 1 for
   * hers.
   */
  private int qCount, gender;
  /**
   * One row per date idea category, filled by newRandom with the same index.
   */
  private JPanel[] pnlRand = new JPanel[3];
  private JTextArea[] txtRand = new JTextArea[3];
  private JButton[] btnRand = new JButton[3];
  /**
   * The seed changes only every 10 seconds. For example, millisecond counts 123456 and 129999 both
   * give seed 12, so two runs started within the same 10-second window draw the same sequence.
   */
  private Random rand = new Random(System.currentTimeMillis() / 10000);
  private JButton btnNext, btnTimer;
  private JTextField txtTime;
  private JTextArea txtActivity;
  private JLabel lblDirection;
  private Timer tmrSpin;
  /**
   * Seconds between timed spins; the initial value is replaced from the text field before any
   * Timer uses it.
   */
  private int interval = 10000;
  /**
   * spinTwister picks one entry at random from each of these two arrays to build the instruction.
   */
  private String[] strTouchWith = { "Right hand", "Left hand", "Mouth", "Crotch" };
  private String[] strTouch = { "lips", "thigh", "chest", "back", "crotch", "butt" };
  /**
   * Whose turn the next spin is: true means his name leads the instruction.
   */
  private boolean blnMale;
  /**
   * The last indices drawn into strTouchWith and strTouch.
   */
  private int index1, index2;

  // </editor-fold>
  // Sets up load files, buttons, etc. for load
  public Start() throws URISyntaxException, FileNotFoundException, IOException {
  //<editor-fold defaultstate="collapsed" desc="Set up Window">

    //<editor-fold defaultstate="collapsed" desc="Frame settings">
    setTitle("Couple Keep");
    // Closing the window does nothing by itself; the listener below sends it through closeAndSave,
    // so answers are saved before the program exits.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    setLayout(new BorderLayout());
    setResizable(false);
    setSize(new Dimension(575, 550));
    setLocationRelativeTo(null);
    URL iconUrl = ClassLoader.getSystemResource("img/icon128.png");
    ImageIcon img = new ImageIcon(iconUrl);
    setIconImage(img.getImage());
    URL iconUrlback = ClassLoader.getSystemResource("img/back.jpg");
    ImageIcon imgb = new ImageIcon(iconUrlback);
    // The background label becomes the content pane, so every later add() on the frame lands on
    // it.
    setContentPane(new JLabel(imgb));
    // setLayout on the frame applies to the new content pane, which as a JLabel has no layout
    // manager until this call.
    setLayout(new BorderLayout(5, 5));
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Set up always on close procedures">
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent evt) {
        closeAndSave();
      }
    });
    //</editor-fold>

    setVisible(true);

    // Variable for file path
    String strFile;


//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Load Names">
    String strN = System.getProperty("user.home");
    // AppData/Roaming/ck under the user's home; File takes '/' on every system.
    strN += "/AppData/Roaming/ck/";
    // Create directory if it does not exist
    File theDir = new File(strN);
    // mkdirs also creates any missing parent folders of the ck directory.
    if (!theDir.exists()) {
      System.out.println("creating directory: ");
      theDir.mkdirs();
    }
    strN += "names.dat";
    // Create name file if it does not exist
    File yourFile = new File (strN);
    // An empty file is created so that the FileReader below does not throw FileNotFoundException
    // on a first run.
    if(!yourFile.exists()) {
      yourFile.createNewFile();
    }
    myFile = new File(strN);
    reader = new BufferedReader(new FileReader(myFile));
    
    // Lines are read in pairs, his then hers, and with more lines the last pair wins. Example:
    // lines A, B, C give hisName C and herName null, because the second readLine reaches the end.
    while ((input = reader.readLine()) != null) {
      hisName = input;
      herName = reader.readLine();
    }
    // A null herName means no complete pair was read, so this counts as a first run: the key check
    // may run and the no-argument Names is used.
    if (herName == null) {
      if (BETA) {
        // In practice this is a single pass. The correct key leaves betaCheck non-empty and ends
        // the loop, while any other entry, including Cancel (null) or an empty string, reaches the
        // else branch and exits.
        while (betaCheck == null || betaCheck.equals("")) {
          betaCheck = JOptionPane.showInputDialog(null, "Enter a valid beta key:", "Enter Beta", JOptionPane.PLAIN_MESSAGE);
          if (betaCheck != null && betaCheck.equals(BETAKEY)) {
            JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>Welcome to the Couple Keep beta.  This version is for testing only.  Please report any bugs, errors, issues, or suggestions to feedback@maplelane.example</body></html>", "Welcome", JOptionPane.PLAIN_MESSAGE);
          } else {
            JOptionPane.showMessageDialog(null, "Invalid beta key.  Contact Maple Lane Software for help.  Exiting.", "Invalid", JOptionPane.PLAIN_MESSAGE);
            System.exit(0);
          }
          if (betaCheck == null) {
            System.exit(0);
          }
        }
      }
      namesEntered = false;
    } else {
      namesEntered = true;
    }
    reader.close();
    if (namesEntered) {
      myNames = new Names(hisName, herName);
    } else {
      myNames = new Names();
    }
    // Replaced as soon as BuildHomeScreen sets its own title text.
    lblTitle = new JLabel("  Welcome to Couple Keep, " + myNames.getBothNames() + "!");
    add(lblTitle, BorderLayout.NORTH);
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Load Questions">
    BuildHomeScreen();
    refreshMe();
    strFile = "/datfiles/ques.dat";
    // The leading slash makes the path absolute within the classpath rather than relative to this
    // class's package.
    InputStream in2 = this.getClass().getResourceAsStream(strFile);
    reader = new BufferedReader(new InputStreamReader(in2));
    questionList = new ArrayList<Question>();
    String[] splitStr;
    qCount = 0;
    // Load questions
    while ((input = reader.readLine()) != null) {
      // Each line is split on '#': field 0, the text in field 1 with names filled in by fillNames,
      // then three more integers, and the running count is passed as the question's index. A line
      // with fewer than five fields throws ArrayIndexOutOfBoundsException and a non-number throws
      // NumberFormatException; either one aborts the constructor.
      splitStr = input.split("#");
      splitStr[1] = myNames.fillNames(splitStr[1]);
      questionList.add(new Question(Integer.parseInt(splitStr[0]), splitStr[1], Integer.parseInt(splitStr[2]), Integer.parseInt(splitStr[3]), Integer.parseInt(splitStr[4]), qCount));
      
      System.out.println(Integer.toString(qCount) + questionList.get(qCount).getQuestion());
      qCount++;
    }

    reader.close();

    // Saved answers live beside names.dat. On a first run the file is created empty, so no lines
    // are read and each question keeps what its constructor set.
    strFile = System.getProperty("user.home");
    strFile += "/AppData/Roaming/ck/a.dat";
    File yourFile2 = new File (strFile);
    if(!yourFile2.exists()) {
      yourFile2.createNewFile();
    }
    myFile = new File(strFile);

    BufferedReader reader2 = new BufferedReader(new FileReader(strFile));
            qCount = 0;
            // Lines are matched to questions by position only: line n updates questionList entry
            // n. Field 2 is his answer (slot 0), field 3 is hers (slot 1) and field 4 is the done
            // flag. A file with more lines than the resource has questions throws
            // IndexOutOfBoundsException.
            while ((input = reader2.readLine()) != null) {
                System.out.println("line: " + input);
                splitStr = input.split("#");
                splitStr[1] = myNames.fillNames(splitStr[1]);
                questionList.get(qCount).setAnswer(Integer.parseInt(splitStr[2]), 0);
                questionList.get(qCount).setAnswer(Integer.parseInt(splitStr[3]), 1);
                questionList.get(qCount).setDoneInt(Integer.parseInt(splitStr[4]));
                qCount++;
            }
            reader2.close();

    // </editor-fold>


            //<editor-fold defaultstate="collapsed" desc="Close button panel">

            //<editor-fold defaultstate="collapsed" desc="Close button">
    btnClose = new JButton("Close");
    // Saves and exits through closeAndSave, the same way closing the window does.
    btnClose.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        BuildHomeScreen();
        closeAndSave();
          }
      });
            // </editor-fold  >

            //<editor-fold defaultstate="collapsed" desc="Close panel">
            pnlClose = new JPanel(new FlowLayout());
            pnlClose.setOpaque(false);
            pnlClose.add(btnClose);
            add(pnlClose, BorderLayout.SOUTH);
    refreshMe();
    // </editor-fold>

            // </editor-fold>

  }

  // Refreshes what can be shown/hidden based on the screen situation
  public void refreshMe() {
    // Forces a new layout pass after children were added or removed; Swing does not re-lay out on
    // add or remove by itself, so without this a new screen would not appear.
    getContentPane().invalidate();
    getContentPane().validate();
    repaint();
    if (pnlMain == null && btnExport != null) {
      pnlClose.remove(btnExport);
    }
  }

  // Display and handle code for answering questions
  private void AnswerQuestions(int g) {
    //<editor-fold defaultstate="collapsed" desc="Set up">
    lblTitle.setText("  Select your respone to the item using the buttons below.");
    // Starts at the first question every time. nextQuestion then moves past items this partner has
    // already answered, so the round resumes at the first unanswered one.
    qCount = 0;
    // g is 0 from the his button and 1 from the hers button, and every answer handler below writes
    // into this slot.
    gender = g;
    if (pnlMain != null) {
      remove(pnlMain);
    }
    Border raisedetched = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
    EmptyBorder emp = new EmptyBorder(15, 15, 15, 15);
    EmptyBorder emp2 = new EmptyBorder(20, 20, 20, 20);
    Border compound = BorderFactory.createCompoundBorder(raisedetched, emp);
    // From the outside in: a 20-pixel empty margin, the raised etched line, then 15 pixels of
    // padding.
    compound = BorderFactory.createCompoundBorder(emp2, compound);
    pnlAnswer = new JPanel(new BorderLayout());
    pnlAnswer.setOpaque(false);
    pnlAnswer.setBorder(compound);

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Buttons">
    //<editor-fold defaultstate="collapsed" desc="Skip button">
    btnSkip = new JButton("Skip, I'll answer this one later");
    btnSkip.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent e) {
      // Skip writes 0, the unanswered value, so it has to advance qCount itself. nextQuestion
      // moves only past items answered above 0; without the increment it would stop on this same
      // item again.
      questionList.get(qCount).setAnswer(0, gender);
      qCount += 1;
      nextQuestion();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="No button">
    btnNo = new JButton("No, I don't like this");
    btnNo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      // Answers 1 to 4 are above zero, so nextQuestion sees this item as answered and moves on to
      // the next unanswered one.
      questionList.get(qCount).setAnswer(1, gender);
      nextQuestion();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Maybe button">
    btnMaybe = new JButton("If They Want To");
    btnMaybe.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      questionList.get(qCount).setAnswer(2, gender);
      nextQuestion();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Yes button">
    btnYes = new JButton("Yes, I would enjoy this");
    btnYes.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      questionList.get(qCount).setAnswer(3, gender);
      nextQuestion();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Continue button">
    btnContinue = new JButton("I want us to continue this");
    btnContinue.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      questionList.get(qCount).setAnswer(4, gender);
      nextQuestion();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Home button">
    btnHome = new JButton("Home");
    btnHome.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      BuildHomeScreen();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Back button">
    btnBack = new JButton("< Back");
    // Back does nothing on the first item. Example: at item 5 (qCount 4) it clears index 3 and
    // sets qCount to 2. nextQuestion then steps past index 2 if it is answered and stops on the
    // cleared index 3. At item 2 it clears index 0 and stays there.
    btnBack.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (qCount > 0) {
          questionList.get(qCount - 1).setAnswer(0, gender);
          qCount = Math.max(qCount - 2, 0);
          nextQuestion();
        }
    }
    });

    //</editor-fold>

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Display/Layout widgets">
    EmptyBorder emp3 = new EmptyBorder(15, 15, 15, 15);
    // This text is a placeholder; nextQuestion replaces it at the end of this method.
    lblQuestion = new JTextArea(Integer.toString(qCount + 1) + " of " + Integer.toString(questionList.size()) + ": Question here");
    lblQuestion.setWrapStyleWord(true);
    lblQuestion.setLineWrap(true);
    lblQuestion.setEditable(false);
    lblQuestion.setBorder(emp3);
    JPanel pnlQuestion = new JPanel(new BorderLayout(5, 5));
    pnlQuestion.add(lblQuestion, BorderLayout.CENTER);
    pnlQuestion.setBorder(emp3);
    pnlAnswer.add(pnlQuestion, BorderLayout.CENTER);
    // Five rows, one per answer button, in order from 0 (Skip) to 4 (Continue).
    pnlButtons = new JPanel(new GridLayout(5, 1, 50, 10));
    EmptyBorder emp4 = new EmptyBorder(15, 75, 15, 75);
    pnlButtons.setBorder(emp4);
    pnlButtons.add(btnSkip);
    pnlButtons.add(btnNo);
    pnlButtons.add(btnMaybe);
    pnlButtons.add(btnYes);
    pnlButtons.add(btnContinue);
    pnlButtons.setOpaque(false);
    pnlAnswer.add(pnlButtons, BorderLayout.SOUTH);
    // Back and Home go into the shared close bar, and BuildHomeScreen takes them out again.
    pnlClose.add(btnBack);
    pnlClose.add(btnHome);
    add(pnlAnswer, BorderLayout.CENTER);
    nextQuestion();

    //</editor-fold>


    pnlAnswer.repaint();
    refreshMe();
  }

  //<editor-fold defaultstate="collapsed" desc="Home screen builder">
  public void BuildHomeScreen() {
    //<editor-fold defaultstate="collapsed" desc="Remove panels and reset">
    lblTitle.setText("  " + myNames.getBothNames() + ", select an activity.");

    // Removes whichever screen is showing. The fields start null, so each removal is guarded;
    // removing a component that is not currently a child does nothing.
    if (pnlAnswer != null) {
      remove(pnlAnswer);
    }
    if (scrollLarge != null) {
      remove(scrollLarge);
    }
    if (pnlDate != null) {
      remove(pnlDate);
    }
    if (btnHome != null) {
      pnlClose.remove(btnHome);
    }
    if (btnBack != null) {
      pnlClose.remove(btnBack);
    }
    if (pnlGames != null) {
      remove(pnlGames);
    }
    if (pnlBucketMain != null) {
      remove(pnlBucketMain);
    }
    if (btnExport != null) {
      pnlClose.remove(btnExport);
    }
    if (TDGame != null) {
      remove(TDGame);
    }
    // Ensures the next answering or matches screen starts from the first question.
    qCount = 0;

    //</editor-fold>

    // Icon path
    URL iconUrl = ClassLoader.getSystemResource("img/btnHis.jpg");
    ImageIcon img = new ImageIcon(iconUrl);
    //<editor-fold defaultstate="collapsed" desc="Main buttons">
    //<editor-fold defaultstate="collapsed" desc="His questions button">
    btnHis = new JButton("Answer " + myNames.getHisName() + "'s Questions", img);
    btnHis.setHorizontalTextPosition(JButton.CENTER);
    btnHis.setVerticalTextPosition(JButton.CENTER);
    btnHis.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      // Slot 0 holds his answers; the hers button below uses slot 1.
      AnswerQuestions(0);
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Her questions button">
    btnHers = new JButton("Answer " + myNames.getHerName() + "'s Questions", img);
    btnHers.setHorizontalTextPosition(JButton.CENTER);
    btnHers.setVerticalTextPosition(JButton.CENTER);
    btnHers.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      AnswerQuestions(1);
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="View matches button">
    btnMatches = new JButton("View Matches", img);
    btnMatches.setHorizontalTextPosition(JButton.CENTER);
    btnMatches.setVerticalTextPosition(JButton.CENTER);
    btnMatches.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      viewMatches();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Bucket list button">
    btnBucket = new JButton("Match Bucket List", img);
    btnBucket.setHorizontalTextPosition(JButton.CENTER);
    btnBucket.setVerticalTextPosition(JButton.CENTER);
    btnBucket.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      bucketList();
    }
    });
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Date night button">
    btnDate = new JButton("Random Date Night Generator", img);
    btnDate.setHorizontalTextPosition(JButton.CENTER);
    btnDate.setVerticalTextPosition(JButton.CENTER);
    btnDate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      dateNight();
    }
    });

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Body twist button">
    btnMinigame = new JButton("Play ''Body Twist'' Minigame", img);
    btnMinigame.setHorizontalTextPosition(JButton.CENTER);
    btnMinigame.setVerticalTextPosition(JButton.CENTER);
    btnMinigame.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      startMinigame();
    }
    });
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Truth or dare button">
    btnTorD = new JButton("Play Truth or Dare", img);
    btnTorD.setHorizontalTextPosition(JButton.CENTER);
    btnTorD.setVerticalTextPosition(JButton.CENTER);
    btnTorD.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      playTorD();
    }
    });
    //</editor-fold>
    //</editor-fold>


    // Setting up main panel layout
    pnlMain = new JPanel(new GridLayout(7, 1, 25, 25));
    pnlMain.add(btnHis);
    pnlMain.add(btnHers);
    pnlMain.add(btnMatches);
    pnlMain.add(btnBucket);
    pnlMain.add(btnDate);
    pnlMain.add(btnMinigame);
    pnlMain.add(btnTorD);
    pnlMain.setBorder(new EmptyBorder(50, 100, 25, 100));
    pnlMain.setOpaque(false);
    add(pnlMain, BorderLayout.CENTER);
    refreshMe();
  }

  //</editor-fold>

  private void playTorD() {
    //<editor-fold defaultstate="collapsed" desc="Set up">
    if (pnlMain != null) {
      remove(pnlMain);
    }
    // A new game is created on each visit, so scores start over after going home.
    TDGame = new TruthOrDare(myNames.getHisName(), myNames.getHerName());
    lblTitle.setText("  Truth or Dare: First one to " + TDGame.getWinningScore() + " points wins.");
    add(TDGame, BorderLayout.CENTER);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Home button">
    btnHome = new JButton("Home");
    btnHome.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
            // Leaving a game in progress asks for confirmation. A finished game returns home at
            // once.
            if (!TDGame.getGameOver()) {
                // With a null parent the dialog centers on the screen; choosing No or closing the
                // dialog keeps the game running.
                int n = JOptionPane.showConfirmDialog(null, "Are you sure you want to end your game and return to the home screen?", "Quit?", JOptionPane.YES_NO_OPTION);
                if (n == JOptionPane.YES_OPTION) {
                    BuildHomeScreen();
      }
            } else {
      BuildHomeScreen();
        }
      }
    });
    pnlClose.add(btnHome);
    //</editor-fold>
    refreshMe();
  }

  // Bucket list panel and all functions
    private void bucketList() {
        //<editor-fold defaultstate="collapsed" desc="Remove and reset">
        lblTitle.setText("  Select a ''To Do'' item and click ''Did It'' to move it to your completed list.");
        // Removes pnlMain without a null check, so this method needs the home screen built first;
        // both callers satisfy that.
        remove(pnlMain);
        pnlBucketList = new JPanel(new GridLayout(2, 1, 5, 5));
        pnlBucketMain = new JPanel(new BorderLayout(5, 5));


        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Home/Close button">
        btnHome = new JButton("Home");
        btnHome.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                BuildHomeScreen();
            }
        });
        pnlClose.add(btnHome);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Did It button">
        JPanel pnlDidIt = new JPanel(new FlowLayout());
        btnDidIt = new JButton("Did It!");
        btnDidIt.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                //<editor-fold defaultstate="collapsed" desc="Marks as done">
                String strDone = "";
                // With nothing selected, an empty string is passed on to markAsDone.
                if (lstToDo.getSelectedValue() != null) {
                    strDone = lstToDo.getSelectedValue().toString();
                }

                markAsDone(strDone);


                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="Rebuilds">
                BuildHomeScreen();
                bucketList();
                //</editor-fold>

            }
        });



        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Bucket list layout and items">
        lblToDo = new JLabel("Matches to do:");
        lblDone = new JLabel("Matches completed:");

        pnlSplit[0] = new JPanel(new BorderLayout(5, 5));
        pnlSplit[1] = new JPanel(new BorderLayout(5, 5));
        txtDone = new JTextArea();
        EmptyBorder emp = new EmptyBorder(10, 10, 10, 10);
        txtDone.setBorder(emp);
        txtDone.setEditable(false);
        txtDone.setWrapStyleWord(true);
        txtDone.setLineWrap(true);


        // Sort through and add/create items
        DefaultListModel LM = new DefaultListModel();
            for (int z = 0; z < questionList.size(); z++) {
                // An item qualifies when both partners answered 2 or higher (If They Want To, Yes
                // or Continue). For example, answers 2 and 4 qualify, while 1 and 4 do not. The
                // done flag decides which list the item goes to.
                if (questionList.get(z).getAnswer(0) > 1 && questionList.get(z).getAnswer(1) > 1) {
                    if (questionList.get(z).isDone()) {
                        txtDone.append("  - " + questionList.get(z).getQuestion() + "\n");
                    } else {
                        // markAsDone strips this prefix to get the question text back.
                        LM.addElement("  - " + questionList.get(z).getQuestion());
                    }
                }
            }



        lstToDo = new JList(LM);
        // getSelectedValue returns only the first item of a selected range, so each click marks
        // one item.
        lstToDo.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        pnlSplit[0].add(lblToDo, BorderLayout.NORTH);
        pnlSplit[1].add(lblDone, BorderLayout.NORTH);
        jScroll[0] = new JScrollPane(lstToDo);
        jScroll[1] = new JScrollPane(txtDone);
        pnlSplit[0].add(jScroll[0], BorderLayout.CENTER);
        pnlSplit[1].add(jScroll[1], BorderLayout.CENTER);
        pnlDidIt.add(btnDidIt);
        pnlDidIt.setOpaque(false);
        pnlBucketMain.add(pnlDidIt, BorderLayout.EAST);
        pnlBucketList.add(pnlSplit[0]);
        pnlBucketList.add(pnlSplit[1]);
        pnlBucketMain.add(pnlBucketList, BorderLayout.CENTER);
        pnlBucketMain.setBorder(new EmptyBorder(25, 25, 25, 25));
        pnlBucketList.setOpaque(false);
        pnlBucketMain.setOpaque(false);
        add(pnlBucketMain, BorderLayout.CENTER);

        // Deferred until pending events have run, so both views return to the top after the new
        // layout is done rather than staying where appending left them.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            jScroll[0].getVerticalScrollBar().setValue(0);
            jScroll[1].getVerticalScrollBar().setValue(0);
            }
        });

        //</editor-fold>

        refreshMe();

        // An empty to-do list with completed matches offers to clear every done flag; with no
        // matches at all there is nothing to congratulate. The cleared flags appear the next time
        // the list is built.
        if (LM.isEmpty() && !txtDone.getText().isEmpty()) {
            // Yes clears the flag on every question, including those that were never matches.
            if (JOptionPane.showConfirmDialog(null, "Congrats!  You have completed all of your matches!\nWould you like to reset your checklist?", "Congrats!", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                for (int n = 0; n < questionList.size(); n++) {
                    questionList.get(n).setDone(false);
                }
            }
        }
    }

  // Marks the selected item as done
  private void markAsDone(String d) {
    // Removes the prefix added by bucketList so the text can be compared exactly with each
    // question.
    String strMark = d.replace("  - ", "");
    for (int a = 0; a < questionList.size(); a++) {
      if (strMark.equals(questionList.get(a).getQuestion())) {
        questionList.get(a).setDone(true);
        // Ends the loop after the first match, so with duplicate texts only the earliest one is
        // marked; this holds while the list has no more than 20000 entries.
        a = 20000;
      }
    }
  }
 
  // Goes to the next question in the answering screen
  private void nextQuestion() {
    boolean blnDone = false;
    // The array is indexed by the question's type, so types must be 0 to 6 or an
    // ArrayIndexOutOfBoundsException is thrown.
    String[] strType = { "Bonus", "Date", "Ongoing", "Sexy", "Roleplay", "Naughty", "Kinky" };
    // Guarded because Skip on the last item leaves qCount one past the end.
    if (qCount < questionList.size()) {
      lblQuestion.setText(strType[questionList.get(qCount).getType()] + ": " + Integer.toString(qCount + 1) + " of " + Integer.toString(questionList.size()) + ": \n\n" + questionList.get(qCount).getQuestion());
    }
    // Skip on the last item leaves qCount past the end, which ends the round as the last answer does.
    while ((qCount >= questionList.size() || questionList.get(qCount).getAnswer(gender) > 0) && !blnDone) {
      // An answered item at the last index ends the round. For example, with 10 questions and
      // index 9 answered, the message shows, home is rebuilt and blnDone stops the loop. An empty
      // list ends at once, since 0 >= -1.
      if (qCount >= questionList.size() - 1) {
        blnDone = true;
        lblQuestion.setText("Done!");
        JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>All of your questions have been answered!  You will now be returned to the home screen.  You can come back to this screen at any time to answer skipped items.</body></html>", "What to Expect", JOptionPane.PLAIN_MESSAGE);
        BuildHomeScreen();
      } else {
        // Otherwise the loop steps forward and shows that item, then re-checks it. Example: at
        // index 3 with indices 4 and 5 answered and 6 unanswered, it stops showing "7 of 10".
        qCount++;
      lblQuestion.setText(strType[questionList.get(qCount).getType()] + ": " + Integer.toString(qCount + 1) + " of " + Integer.toString(questionList.size()) + ": \n\n" + questionList.get(qCount).getQuestion());
    }
    }
  }

  //<editor-fold defaultstate="collapsed" desc="Close Function and save answers">
  private void closeAndSave() {
    //<editor-fold defaultstate="collapsed" desc="Save to file and close">
    String str = System.getProperty("user.home");
    // The same path the constructor reads answers from.
    str += "/AppData/Roaming/ck/a.dat";
    File yourFile = new File(str);
    if (!yourFile.exists()) {
      try {
        yourFile.createNewFile();
      } catch (IOException ex) {
        Logger.getLogger(Start.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
    try {
    // FileWriter truncates the file, so the whole list is rewritten in questionList order, which
    // is the order the constructor expects when it reads answers back by line.
    fileToWrite = new FileWriter(yourFile);
    writer = new BufferedWriter(fileToWrite);
    // Write out each line
    for (int z = 0; z < questionList.size(); z++) {
      // Newlines go only between lines, none after the last, so reading back gives exactly one
      // line per question.
      if (z > 0) {
        writer.write("\n");
      }
        writer.write(questionList.get(z).getEncrypted());
      }
      writer.close();
    } catch (IOException ex) {
      System.out.println("IO Error");
    }
    // Exits whether or not writing succeeded; both the Close button and the window close end the
    // program here.
    System.exit(0);
    //</editor-fold>
  }

    //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc="Date night Panel">
  // Creates random ideas panel and populates for first launch load
  private void dateNight() {
    //<editor-fold defaultstate="collapsed" desc="Set up">
    lblTitle.setText("  Click the new idea button to get a new random match for just that item.");
    // Reached only from the home button, so pnlMain is present here.
    remove(pnlMain);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Home button">
    btnHome = new JButton("Home");
    btnHome.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        BuildHomeScreen();
    }
    });
    pnlClose.add(btnHome);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Set up Panels">
    pnlDate = new JPanel(new GridLayout(3, 1, 50, 50));
    pnlDate.setOpaque(false);

    for (int z = 0; z < 3; z++) {
      pnlRand[z] = new JPanel(new BorderLayout(5, 5));
      pnlRand[z].setOpaque(false);
      btnRand[z] = new JButton("New Idea");
      txtRand[z] = new JTextArea();
      txtRand[z].setEditable(false);
      txtRand[z].setWrapStyleWord(true);
      txtRand[z].setLineWrap(true);
      pnlRand[z].add(btnRand[z], BorderLayout.EAST);
      pnlRand[z].add(txtRand[z], BorderLayout.CENTER);
      pnlDate.add(pnlRand[z]);
    }
    // Each button redraws only its own row; the other two ideas stay as they are.
    btnRand[0].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          newRandom(0);
        }
      });
    btnRand[1].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          newRandom(1);
        }
      });
    btnRand[2].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          newRandom(2);
        }
      });
    pnlDate.setBorder(new EmptyBorder(50, 50, 25, 50));
    //</editor-fold>

    // Run counter for 3 types of panels
    for (int a = 0; a < 3; a++) {
      newRandom(a);
    }
    add(pnlDate, BorderLayout.CENTER);
    
    refreshMe();
  }

  // Random creator
  private void newRandom(int index) {
    // nextInt throws IllegalArgumentException for a bound of 0, so this needs a non-empty question
    // list.
    int intRand = rand.nextInt(questionList.size());
    txtRand[index].setText("");
    boolean blnFound = false;



    // Sort items
    int intCount = 0;
    // Up to 1001 random draws (intCount 0 to 1000) look for a question in this row's category that
    // both partners answered 2 or higher. Row 0 takes types 1 and 2, row 1 types 3 and 4, and row
    // 2 types 5 and 6.
    while (!blnFound && intCount <= 1000) {
      intRand = rand.nextInt(questionList.size());
      if (index == 0) {
        // Date nights
        if ((questionList.get(intRand).getType() >= 1) && (questionList.get(intRand).getType() <= 2)) {
          if (questionList.get(intRand).getAnswer(0) > 1 && questionList.get(intRand).getAnswer(1) > 1) {
            blnFound = true;
          }
        }
      } else if (index == 1) {
        // Lounge
        if ((questionList.get(intRand).getType() == 3) || (questionList.get(intRand).getType() == 4)) {
          if (questionList.get(intRand).getAnswer(0) > 1 && questionList.get(intRand).getAnswer(1) > 1) {
            blnFound = true;
          }
        }
      } else if (index == 2) {
        // Bedroom
        if ((questionList.get(intRand).getType() == 5) || (questionList.get(intRand).getType() == 6)) {
          if (questionList.get(intRand).getAnswer(0) > 1 && questionList.get(intRand).getAnswer(1) > 1) {
            blnFound = true;
          }
        }
      }
      intCount++;
      System.out.println(intCount);
    }



        // When the random draws miss, the scan takes the lowest-index match, so a category with a
        // single match still finds it.
        if (!blnFound) {
            // Fall back to a linear search
            for (intCount = 0; intCount < questionList.size() && !blnFound; intCount++) {
                if (index == 0) {
                    // Date nights
                    if ((questionList.get(intCount).getType() >= 1) && (questionList.get(intCount).getType() <= 2)) {
                        if (questionList.get(intCount).getAnswer(0) > 1 && questionList.get(intCount).getAnswer(1) > 1) {
                            blnFound = true;
                            intRand = intCount;
                        }
                    }
                } else if (index == 1) {
                    // Lounge
                    if ((questionList.get(intCount).getType() == 3) || (questionList.get(intCount).getType() == 4)) {
                        if (questionList.get(intCount).getAnswer(0) > 1 && questionList.get(intCount).getAnswer(1) > 1) {
                            blnFound = true;
                            intRand = intCount;
                        }
                    }
                } else if (index == 2) {
                    // Bedroom
                    if ((questionList.get(intCount).getType() == 5) || (questionList.get(intCount).getType() == 6)) {
                        if (questionList.get(intCount).getAnswer(0) > 1 && questionList.get(intCount).getAnswer(1) > 1) {
                            blnFound = true;
                            intRand = intCount;
                        }
                    }
                }
            }
        }

        // intRand holds the random hit or the scan's index, and is used only when blnFound is
        // true.
        if (blnFound) {
            txtRand[index].setText("  " + questionList.get(intRand).getQuestion());
        } else {
            txtRand[index].setText("  No matches for this category found.");
        }
 }

  private void viewMatches() {
     //<editor-fold defaultstate="collapsed" desc="Set up">
     lblTitle.setText("  This is you entire list of matches.");
     // Counts behind the four headings and the empty-list check at the end.
     int intTotal = 0;
     int[] intSubTotal = new int[4];

     if (pnlMain != null) {
         remove(pnlMain);
     }
     //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Home button">
     btnHome = new JButton("Home");
     btnHome.addActionListener(new ActionListener() {

     public void actionPerformed(ActionEvent e) {
         BuildHomeScreen();
       }
       });
     pnlClose.add(btnHome);
    //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Export button">
     btnExport = new JButton("Export");
     btnExport.addActionListener(new ActionListener() {

     public void actionPerformed(ActionEvent e) {
         exportQuestions();
       }
       });
     // This screen adds Export to the close bar; BuildHomeScreen and refreshMe remove it.
     pnlClose.add(btnExport);
    //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Setup types">
     pnlMatches = new JPanel(new GridLayout(4, 1, 5, 5));
     pnlMatches.setBorder(new EmptyBorder(20, 20, 20, 20));
     pnlMatches.setOpaque(false);
     scrollLarge = new JScrollPane(pnlMatches);
     qCount = 0;
     scrollLarge.setOpaque(false);
     DefaultListModel[] dlm = new DefaultListModel[4];


     for (int b = 0; b < 4; b++) {
         dlm[b] = new DefaultListModel();
         txtList[b] = new JTextArea();
         txtList[b].setWrapStyleWord(true);
         txtList[b].setLineWrap(true);
         txtList[b].setEditable(false);
         EmptyBorder emp = new EmptyBorder(15, 15, 15, 15);
         txtList[b].setBorder(emp);
         intSubTotal[b] = 0;
     }
     //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Add items">
     for (int z = 0; z < questionList.size(); z++) {

         // Slot 0 is his answer and slot 1 is hers. The groups are: both 3 or more; he 3 or more
         // and she 2; she 3 or more and he 2; both 2. Example: (4, 2) goes to He wants, (2, 2) to
         // the last group, and any 0 or 1 leaves the item out.
         if (questionList.get(z).getAnswer(0) >= 3 && questionList.get(z).getAnswer(1) >= 3) {
             txtList[0].append("    - " + questionList.get(z).getQuestion() + "\n");
             intSubTotal[0]++;
             intTotal++;
         } else if (questionList.get(z).getAnswer(0) >= 3 && questionList.get(z).getAnswer(1) == 2) {
             txtList[1].append("    - " + questionList.get(z).getQuestion() + "\n");
             intSubTotal[1]++;
             intTotal++;
         } else if (questionList.get(z).getAnswer(0) == 2 && questionList.get(z).getAnswer(1) >= 3) {
             txtList[2].append("    - " + questionList.get(z).getQuestion() + "\n");
             intSubTotal[2]++;
             intTotal++;
         } else if (questionList.get(z).getAnswer(0) == 2 && questionList.get(z).getAnswer(1) == 2) {
             txtList[3].append("    - " + questionList.get(z).getQuestion() + "\n");
             intSubTotal[3]++;
             intTotal++;
         }
     }
     lblType[0] = new JLabel("-  " + Integer.toString(intSubTotal[0]) + " matches: Both of you want...");
     lblType[1] = new JLabel("-  " + Integer.toString(intSubTotal[1]) + " matches: He wants...");
     lblType[2] = new JLabel("-  " + Integer.toString(intSubTotal[2]) + " matches: She wants...");
     lblType[3] = new JLabel("-  " + Integer.toString(intSubTotal[3]) + " matches: You would both try if the other wanted...");
     for (int a = 0; a < 4; a++) {
         // Opaque labels give each heading a solid background over the background image.
         lblType[a].setOpaque(true);
     }
     for (int y = 0; y < 4; y++) {
         pnlType[y] = new JPanel(new BorderLayout(3, 3));
         lstList[y] = new JList(dlm[y]);
         pnlType[y].setOpaque(false);
         lstList[y].setOpaque(false);
         pnlType[y].add(lblType[y], BorderLayout.NORTH);
         pnlType[y].add(txtList[y], BorderLayout.CENTER);
             pnlMatches.add(pnlType[y]);
         }
     //</editor-fold>

     pnlMatches.setOpaque(false);
     add(scrollLarge, BorderLayout.CENTER);


     // Deferred so the reset to the top happens after the new content has been laid out.
     SwingUtilities.invokeLater(new Runnable() {
         public void run() {
             scrollLarge.getVerticalScrollBar().setValue(0);
         }
     });
     scrollLarge.setOpaque(false);
     scrollLarge.getViewport().setOpaque(false);
     txtList[0].setCaretPosition(0);
     refreshMe();

     // With no matches, the screen is built, the message shows, and the home screen then replaces
     // it.
     if (intTotal == 0) {
         JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>You do not have any matches yet.  Try answering more questions.</body></html>", "What to Expect", JOptionPane.PLAIN_MESSAGE);
         BuildHomeScreen();
     }
  }

  private void startMinigame() {
     //<editor-fold defaultstate="collapsed" desc="Set up">
     lblTitle.setText("  First one to give in loses.");
     remove(pnlMain);
     // His name leads the first spin.
     blnMale = true;
     //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Home button">
     btnHome = new JButton("Home");
     btnHome.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
             // Stops timed spins so the timer does not keep firing after this screen is gone.
             if (tmrSpin != null) {
                 tmrSpin.stop();
             }
             BuildHomeScreen();
         }
     });

     //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Spin button">
     btnNext = new JButton("Click to Spin");
     btnNext.addActionListener(new ActionListener() {

     public void actionPerformed(ActionEvent e) {
         spinTwister();
     }
     });

     //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Timed spins button">
     btnTimer = new JButton("Start Timed Spins");
     btnTimer.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
             try {
                 // The field is in seconds; for example, "30" gives a 30000 ms timer. Text that is
                 // not a whole number becomes 10, and the field is updated to show it.
                 interval = Integer.parseInt(txtTime.getText());
             } catch (NumberFormatException ee) {
                 interval = 10;
                 txtTime.setText("10");
             }
             // A new Timer is made only when none is running. A click while running therefore
             // stops the current one, and the next click starts a fresh timer with whatever the
             // field then says.
             if (tmrSpin == null || !tmrSpin.isRunning()) {
                 tmrSpin = new Timer(interval * 1000, new TimerListener());
             }
             if (tmrSpin.isRunning()) {
                 tmrSpin.stop();
             } else {
                 tmrSpin.start();
             }
         }
     });

     //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="Set up Layout">
     pnlGames = new JPanel(new BorderLayout(10, 10));
     pnlGames.setBorder(new EmptyBorder(50, 50, 25, 50));
     pnlGames.setOpaque(false);
     pnlGamesButtons = new JPanel(new FlowLayout());
     txtTime = new JTextField(10);
     txtTime.setText("30");
     txtActivity = new JTextArea();
     // The HTML width makes the label wrap inside the panel.
     lblDirection = new JLabel("<html><body style='width: 335px'>Directions: Follow the directions in the box below.  One person will touch the other with the body part specified.  Do not move that body part until it comes up again.  Try not to get tangled up.  First person who is unable to perform their task loses.  The winner gets to pick an activity from the matches.  To set the ''spinner'' to automatically change, enter the number of seconds for the timer in the text box below and click ''Start Timed Spins''.");

     JPanel pnlDir = new JPanel(new BorderLayout(5, 5));
     pnlDir.add(lblDirection, BorderLayout.CENTER);

     pnlGamesButtons.add(btnNext);
     pnlGamesButtons.add(btnTimer);
     pnlGamesButtons.add(txtTime);
     pnlGamesButtons.setOpaque(false);
     pnlClose.add(btnHome);
     pnlGames.add(pnlGamesButtons, BorderLayout.SOUTH);
     pnlGames.add(txtActivity, BorderLayout.CENTER);
     pnlGames.add(pnlDir, BorderLayout.NORTH);
     add(pnlGames, BorderLayout.CENTER);
     //</editor-fold>

     spinTwister();
     refreshMe();
  }


  /**
   * Swing Timer ticks arrive on the event thread, so spinTwister can update the text area
   * directly.
   */
  private class TimerListener implements ActionListener {

      public void actionPerformed(ActionEvent e) {
          spinTwister();

      }
  }

  private void spinTwister() {
     index1 = rand.nextInt(strTouchWith.length);
     index2 = rand.nextInt(strTouch.length);
     String strText;
     // Turns alternate. Example: with blnMale true, index1 2 and index2 0, the text reads "<his
     // name>: Mouth on <her name>'s lips." and blnMale becomes false.
     if (blnMale) {
         blnMale = false;
         strText = "\n  " + myNames.getHisName() + ": " + strTouchWith[index1] + " on " + myNames.getHerName() + "'s " + strTouch[index2] + ".";
     } else {
         blnMale = true;
         strText = "\n  " + myNames.getHerName() + ": " + strTouchWith[index1] + " on " + myNames.getHisName() + "'s " + strTouch[index2] + ".";
     }
     txtActivity.setText(strText);
  }

  private void exportQuestions() {
     // The string sets the chooser's starting directory; if it is not an existing directory, the
     // chooser starts in its default one.
     JFileChooser chooser = new JFileChooser("test.dat");
     // Cancel writes nothing; otherwise one getData line per question, separated as in a.dat.
     if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
       try {
         // Writes getData for each question, whereas closeAndSave writes getEncrypted, and
         // replaces any existing file.
         writer = new BufferedWriter(new FileWriter(chooser.getSelectedFile()));
         for (int z = 0; z < questionList.size(); z++) {
           if (z > 0) {
             writer.write("\n");
           }
           writer.write(questionList.get(z).getData());
         }
         writer.close();
       } catch (IOException ex) {
         // A write failure is logged and the chooser closes with nothing else reported to the
         // user.
         Logger.getLogger(Start.class.getName()).log(Level.SEVERE, null, ex);
       }
     }
  }

  /**
   * Plain modal message with a fixed title, centered on the screen because the parent is null.
   */
  public void MsgBox(String message) {
     JOptionPane.showMessageDialog(null, message, "Message Box", JOptionPane.PLAIN_MESSAGE);
  }
}
