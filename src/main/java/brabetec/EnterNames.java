/*
 * Swing panel with a border layout that holds a single text field, prefilled with a prompt for his
 * name.
 */
package brabetec;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class EnterNames extends JPanel{
    
        JTextField txtHis;
        JTextField txtHer;
        
        public EnterNames(){
            setLayout(new BorderLayout(5,5));
            txtHis = new JTextField("Enter His Name");
            add(txtHis);
            
        }
    
}
