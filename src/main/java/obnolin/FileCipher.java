/*
 * Wraps a stream in password-based AES-GCM: encrypt writes a fresh random salt and IV ahead of the
 * cipher text, and decrypt reads them back from the same places to rebuild the key and cipher
 * through the shared cipher method. Both read the whole input into memory first.
 */
package obnolin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts a stream with a key made from a password (PBKDF2, AES-GCM). The
 * encrypted stream starts with the random salt and IV, then holds the cipher text.
 */
public class FileCipher {

    static final int SALT_LENGTH = 16;
    static final int IV_LENGTH = 12;
    final String password;

    public FileCipher(String password) {
        this.password = password;
    }

    public void encrypt(InputStream in, OutputStream out) throws IOException {
        // The first SALT_LENGTH bytes are the salt and the next IV_LENGTH the IV, 28 in all.
        byte[] head = new byte[SALT_LENGTH + IV_LENGTH];
        new SecureRandom().nextBytes(head);
        try (out) {
            out.write(head);
            out.write(cipher(Cipher.ENCRYPT_MODE, head).doFinal(in.readAllBytes()));
        } catch (GeneralSecurityException e) {
            throw new IOException("Could not encrypt", e);
        }
    }

    public void decrypt(InputStream in, OutputStream out) throws IOException {
        byte[] data;
        try (in) {
            data = in.readAllBytes();
        }
        // Fewer than 28 bytes cannot hold the header, so this fails before any key is derived.
        if (data.length < SALT_LENGTH + IV_LENGTH) {
            throw new IOException("Not an encrypted file");
        }
        try {
            // cipher reads only the first 28 bytes and the rest is decrypted; a wrong password
            // fails the GCM tag check.
            out.write(cipher(Cipher.DECRYPT_MODE, data).doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH));
        } catch (GeneralSecurityException e) {
            throw new IOException("Wrong password or damaged file", e);
        }
    }

    private Cipher cipher(int mode, byte[] head) throws GeneralSecurityException {
        // The key comes from the salt with 65536 iterations and is 256 bits long.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Arrays.copyOf(head, SALT_LENGTH), 65536, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, head, SALT_LENGTH, IV_LENGTH));
        return cipher;
    }
}
