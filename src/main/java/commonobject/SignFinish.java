/*
 * Serializable result bean carrying a result string, a string-form data result and a map of data,
 * each set and read through plain accessors with no checks.
 */
package commonobject;

import java.io.Serializable;
import java.util.HashMap;

public class SignFinish
    implements Serializable
{
    private String result;
    private String dataStringResult;
    /**
     * Raw HashMap, so keys and values are untyped and readers must cast what they take out; the
     * setter keeps the caller's map itself.
     */
    private HashMap hmDataResult;

    public SignFinish()
    {
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public String getResult()
    {
        return result;
    }

    public void setDataStringResult(String dataStringResult)
    {
        this.dataStringResult = dataStringResult;
    }

    public String getDataStringResult()
    {
        return dataStringResult;
    }

    public void setHmDataResult(HashMap hmDataResult)
    {
        this.hmDataResult = hmDataResult;
    }

    public HashMap getHmDataResult()
    {
        return hmDataResult;
    }
}
