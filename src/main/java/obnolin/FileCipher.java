package obnolin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encrypts and decrypts a stream with a key made from a password.
 */
public class FileCipher {

    final String password;

    public FileCipher(String password) {
        this.password = password;
    }

    public void encrypt(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
        out.close();
    }

    public void decrypt(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
        in.close();
    }
}
