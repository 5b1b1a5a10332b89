/*
 * Serializable bean carrying a provider string, a sign mode string and a hash byte array; each
 * setter stores the given reference as is and each getter returns it, so nothing is copied or
 * checked.
 */
package commonobject;

import java.io.Serializable;

public class SignRequest
    implements Serializable
{
    private String provider;
    private String signMode;
    private byte hashValue[];

    public SignRequest()
    {
    }

    public void setHashValue(byte hashValue[])
    {
        this.hashValue = hashValue;
    }

    public byte[] getHashValue()
    {
        return hashValue;
    }

    public void setSignMode(String signMode)
    {
        this.signMode = signMode;
    }

    public String getSignMode()
    {
        return signMode;
    }

    public void setProvider(String provider)
    {
        this.provider = provider;
    }

    public String getProvider()
    {
        return provider;
    }
}
