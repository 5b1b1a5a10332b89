/*
 * Checks the library's message classes. It tests how SignStart converts between a Certificate
 * array and its stored SignCertificate entries, and that SignStart, SignRequest, SignResponse and
 * SignFinish keep their fields across a Java serialization round trip. readChain loads the chain
 * from the test class path, and send writes a message to memory and reads it back, in place of a
 * real transport.
 */
package commonobject;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import org.junit.jupiter.api.Test;

/**
 * One test a job of the library; chain.pem holds a signer certificate and the CA that issued it.
 */
class SignMessagesTest
{
    private static Certificate[] readChain()
        throws Exception
    {
        try(InputStream in = SignMessagesTest.class.getResourceAsStream("/chain.pem"))
        {
            // generateCertificates reads every certificate in the PEM stream in file order, so the
            // array follows the order of chain.pem.
            return CertificateFactory.getInstance("X.509").generateCertificates(in).toArray(new Certificate[0]);
        }
    }

    /**
     * The unchecked cast holds because deserialization returns an object of the class that was
     * written, so each caller gets back its own message type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T send(T message)
        throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try(ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(message);
        }
        return (T)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    void certificateChainIsRebuiltInOrder()
        throws Exception
    {
        Certificate chain[] = readChain();
        SignStart start = new SignStart();
        start.setCertificateChain(chain);
        // The chain is held as one SignCertificate per certificate, so the two-certificate file
        // gives two entries, and reading it back must rebuild them in the same order.
        assertEquals(2, start.getSignCertificate().length);
        assertArrayEquals(chain, start.getCertificateChain());

        // Empty and null inputs stay distinct: an empty chain reads back empty, and a null one
        // reads back null.
        start.setCertificateChain(new Certificate[0]);
        assertEquals(0, start.getCertificateChain().length);
        start.setCertificateChain(null);
        assertNull(start.getCertificateChain());

        // Bytes that do not parse as an X.509 certificate are accepted when stored and fail with
        // CertificateException only when getCertificateChain decodes them.
        SignCertificate notX509 = new SignCertificate();
        notX509.setCertificateValue(new byte[] {1, 2, 3});
        start.setSignCertificate(new SignCertificate[] {notX509});
        assertThrows(CertificateException.class, start::getCertificateChain);
    }

    @Test
    void signStartSurvivesSerialization()
        throws Exception
    {
        // A raw HashMap holding a Long checks that the map and its contents serialize and still
        // compare equal by equals after the round trip.
        HashMap dataPut = new HashMap();
        dataPut.put("documentId", Long.valueOf(7));
        Certificate chain[] = readChain();
        SignStart start = new SignStart();
        start.setCertificateChain(chain);
        start.setId("42");
        start.setAlias("signer");
        start.setData("document");
        start.setNgayKy("2026-12-12");
        start.setLStep(Long.valueOf(2));
        start.setHmDataPut(dataPut);

        SignStart received = send(start);
        assertEquals("42", received.getId());
        assertEquals("signer", received.getAlias());
        assertEquals("document", received.getData());
        assertEquals("2026-12-12", received.getNgayKy());
        assertEquals(Long.valueOf(2), received.getLStep());
        assertEquals(dataPut, received.getHmDataPut());
        // The arrays are compared element by element, so certificates rebuilt from the serialized
        // SignCertificate entries must equal the originals.
        assertArrayEquals(chain, received.getCertificateChain());
    }

    @Test
    void hashRequestAndSignatureResponseSurviveSerialization()
        throws Exception
    {
        SignRequest request = new SignRequest();
        request.setHashValue(new byte[] {1, 2, 3, 4});
        request.setProvider("SunEC");
        request.setSignMode("NONEwithECDSA");
        SignRequest receivedRequest = send(request);
        // assertArrayEquals compares contents, because the received array is a new object after
        // deserialization.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, receivedRequest.getHashValue());
        assertEquals("SunEC", receivedRequest.getProvider());
        assertEquals("NONEwithECDSA", receivedRequest.getSignMode());

        SignResponse response = new SignResponse();
        response.setSignValue(new byte[] {5, 6});
        assertArrayEquals(new byte[] {5, 6}, send(response).getSignValue());
    }

    @Test
    void signFinishSurvivesSerialization()
        throws Exception
    {
        HashMap dataResult = new HashMap();
        dataResult.put("status", "signed");
        SignFinish finish = new SignFinish();
        finish.setResult("OK");
        finish.setDataStringResult("<signed/>");
        finish.setHmDataResult(dataResult);

        SignFinish received = send(finish);
        assertEquals("OK", received.getResult());
        assertEquals("<signed/>", received.getDataStringResult());
        assertEquals(dataResult, received.getHmDataResult());
    }
}
