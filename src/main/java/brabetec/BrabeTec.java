package brabetec;

import java.io.IOException;
import java.net.URISyntaxException;

public class BrabeTec {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws URISyntaxException, IOException {
        // Entry point only; main constructs Start and passes its checked exceptions up.
        new Start();
    }
}
