/*
 * Serializable holder for one certificate's encoded bytes, which SignStart fills when encoding a
 * chain and reads when parsing it back as X.509.
 */
package commonobject;

import java.io.Serializable;

public class SignCertificate
    implements Serializable
{
    private byte certificateValue[];

    public SignCertificate()
    {
    }

    public void setCertificateValue(byte certificateValue[])
    {
        this.certificateValue = certificateValue;
    }

    public byte[] getCertificateValue()
    {
        return certificateValue;
    }
}
