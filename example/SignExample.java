/*
 * Runs both sides of a remote signing in one process. The caller loads a PKCS12 key store, sends a
 * SignStart with the alias's certificate chain, then sends a SignRequest holding only a SHA-256
 * hash. The signer answers with a SignResponse, whose signature the caller checks against the
 * chain's first certificate before reporting the outcome in a SignFinish. Every message passes
 * through send, a write-and-read-back round trip, so each side works on the copy that came out of
 * the stream.
 */
import commonobject.SignFinish;
import commonobject.SignRequest;
import commonobject.SignResponse;
import commonobject.SignStart;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/**
 * Does a caller's and a signer's part with the library's messages; every message crosses over
 * by Java serialization:
 * java -cp target/classes example/SignExample.java KEYSTORE PASSWORD ALIAS TEXT
 */
public class SignExample
{
    public static void main(String args[])
        throws Exception
    {
        char password[] = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try(FileInputStream in = new FileInputStream(args[0]))
        {
            keyStore.load(in, password);
        }

        // Caller: opens the signing with the alias's certificate chain.
        SignStart start = new SignStart();
        start.setAlias(args[2]);
        start.setCertificateChain(keyStore.getCertificateChain(args[2]));
        // KeyStore.getCertificateChain gives null for an unknown alias or one without a key entry;
        // that null survives the round trip and is caught by the check below.
        Certificate chain[] = ((SignStart)send(start)).getCertificateChain();
        if(chain == null)
        {
            System.out.println("No certificate chain for alias " + args[2]);
            System.exit(1);
        }
        for(int i = 0; i < chain.length; i++)
        {
            System.out.println("Chain " + i + ": " + ((X509Certificate)chain[i]).getSubjectX500Principal());
        }

        // Caller: sends only the hash of the text.
        byte text[] = args[3].getBytes(StandardCharsets.UTF_8);
        SignRequest request = new SignRequest();
        request.setHashValue(MessageDigest.getInstance("SHA-256").digest(text));
        // NONEwithECDSA signs the bytes it is given without hashing them, so signing the 32-byte
        // digest gives the same kind of signature as SHA256withECDSA over the whole text, which is
        // how the caller verifies it later.
        request.setSignMode("NONEwithECDSA");
        request.setProvider("SunEC");

        // Signer: signs exactly the hash it was sent.
        SignRequest received = (SignRequest)send(request);
        Signature signer = Signature.getInstance(received.getSignMode(), received.getProvider());
        // The key entry is opened with the same password as the store, so the alias's key must
        // share that password.
        signer.initSign((PrivateKey)keyStore.getKey(args[2], password));
        signer.update(received.getHashValue());
        SignResponse response = new SignResponse();
        response.setSignValue(signer.sign());

        // Caller: verifies the signature over the text against the leaf certificate.
        byte signValue[] = ((SignResponse)send(response)).getSignValue();
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        // The chain's first certificate is the leaf, holding the public key that matches the
        // alias's private key.
        verifier.initVerify(chain[0]);
        verifier.update(text);
        boolean verified = verifier.verify(signValue);
        System.out.println("Signature: " + signValue.length + " bytes, verified: " + verified);

        SignFinish finish = new SignFinish();
        finish.setResult(verified ? "SIGNED" : "INVALID SIGNATURE");
        System.out.println("SignFinish result: " + ((SignFinish)send(finish)).getResult());
    }

    private static Object send(Object message)
        throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffered object data before toByteArray runs; reading any
        // earlier would see an incomplete stream.
        try(ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(message);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
