/*
 * Serializable bean that carries the state of one signing step: identifiers, text fields, Long
 * status and step values, OCSP and timestamp settings, a free-form map, and a certificate chain.
 * The chain is stored as SignCertificate byte holders rather than Certificate objects.
 * setCertificateChain encodes each certificate, and getCertificateChain parses the bytes back as
 * X.509. setSignCertificate writes the same field directly without encoding, and a null chain is
 * kept as null on both paths.
 */
package commonobject;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;

public class SignStart
    implements Serializable
{
    private String id;
    private String typeDVC;
    private String data;
    private String type;
    private String mtkThanhVien;
    private String alias;
    private String ngayKy;
    private String chucDanh;
    private String donVi;
    private String noiDung;
    /**
     * Status and step values are boxed Long, so each may be null and callers that unbox them must
     * check first.
     */
    private Long lTrangthaiChoTiepNhan;
    private Long lTrangthaiDvdgChoPheDuyet;
    private Long lTrangThaiHoanThanh;
    /**
     * OCSP and timestamp options are kept as strings, not booleans, and this class does not
     * interpret their values.
     */
    private String alowSignatureOcsp;
    private String signatureOcspServer;
    private String alowSignatureTimeStamp;
    private String signatureTimeStampServer;
    private Long lCapPheDuyet;
    private Long lStep;
    private String encryptionAlgorithm;
    /**
     * Encoded chain in the same order as the Certificate array given to setCertificateChain; null
     * means no chain.
     */
    private SignCertificate signCertificate[];
    private HashMap hmDataPut;

    public void setCertificateChain(Certificate certificates[])
        throws CertificateEncodingException
    {
        // Encodes the certificates in array order, so a three-element chain becomes
        // SignCertificate entries at indexes 0 to 2, and an empty array gives an empty chain
        // rather than null. The new array is assigned before the loop. If getEncoded throws
        // partway, the field keeps that partly filled array and the remaining entries stay null.
        if(certificates != null)
        {
            signCertificate = new SignCertificate[certificates.length];
            for(int i = 0; i < certificates.length; i++)
            {
                signCertificate[i] = new SignCertificate();
                signCertificate[i].setCertificateValue(certificates[i].getEncoded());
            }

        } else
        {
            // A null input clears any earlier chain, so getCertificateChain will then return null.
            signCertificate = null;
        }
    }

    public Certificate[] getCertificateChain()
        throws CertificateException
    {
		if(signCertificate != null)
		{
			// Every entry is parsed as X.509, so bytes in another format make generateCertificate
			// throw CertificateException. An entry whose value was never set makes
			// ByteArrayInputStream throw NullPointerException.
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			// New Certificate objects are built on each call, so the returned array is not shared
			// with this object.
			Certificate certificates[] = new Certificate[signCertificate.length];
			for(int i = 0; i < signCertificate.length; i++)
			{
				ByteArrayInputStream bais = new ByteArrayInputStream(signCertificate[i].getCertificateValue());
				certificates[i] = certFactory.generateCertificate(bais);
			}
			return certificates;
		} else
		{
			return null;
		}
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public void setEncryptionAlgorithm(String encryptionAlgorithm)
	{
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public String getEncryptionAlgorithm()
	{
		return encryptionAlgorithm;
	}

	/**
	 * Replaces the chain with the caller's array as is; getCertificateChain later parses whatever
	 * bytes these entries hold.
	 */
	public void setSignCertificate(SignCertificate signCertificate[])
	{
		this.signCertificate = signCertificate;
	}

	/**
	 * Returns the internal array itself, so changing its entries changes this object's chain.
	 */
	public SignCertificate[] getSignCertificate()
	{
		return signCertificate;
	}

	public void setTypeDVC(String typeDVC)
	{
		this.typeDVC = typeDVC;
	}

	public String getTypeDVC()
	{
		return typeDVC;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public String getData()
	{
		return data;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}

	public void setMtkThanhVien(String mtkThanhVien)
	{
		this.mtkThanhVien = mtkThanhVien;
	}

	public String getMtkThanhVien()
	{
		return mtkThanhVien;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public String getAlias()
	{
		return alias;
	}

	public void setChucDanh(String chucDanh)
	{
		this.chucDanh = chucDanh;
	}

	public String getChucDanh()
	{
		return chucDanh;
	}

	public void setDonVi(String donVi)
	{
		this.donVi = donVi;
	}

	public String getDonVi()
	{
		return donVi;
	}

	public void setNoiDung(String noiDung)
	{
		this.noiDung = noiDung;
	}

	public String getNoiDung()
	{
		return noiDung;
	}

	public void setNgayKy(String ngayKy)
	{
		this.ngayKy = ngayKy;
	}

	public String getNgayKy()
	{
		return ngayKy;
	}

	public void setLTrangthaiChoTiepNhan(Long lTrangthaiChoTiepNhan)
	{
		this.lTrangthaiChoTiepNhan = lTrangthaiChoTiepNhan;
	}

	public Long getLTrangthaiChoTiepNhan()
	{
		return lTrangthaiChoTiepNhan;
	}

	public void setLTrangthaiDvdgChoPheDuyet(Long lTrangthaiDvdgChoPheDuyet)
	{
		this.lTrangthaiDvdgChoPheDuyet = lTrangthaiDvdgChoPheDuyet;
	}

	public Long getLTrangthaiDvdgChoPheDuyet()
	{
		return lTrangthaiDvdgChoPheDuyet;
	}

	public void setLTrangThaiHoanThanh(Long lTrangThaiHoanThanh)
	{
		this.lTrangThaiHoanThanh = lTrangThaiHoanThanh;
	}

	public Long getLTrangThaiHoanThanh()
	{
		return lTrangThaiHoanThanh;
	}

	public void setLCapPheDuyet(Long lCapPheDuyet)
	{
		this.lCapPheDuyet = lCapPheDuyet;
	}

	public Long getLCapPheDuyet()
	{
		return lCapPheDuyet;
	}

	public void setLStep(Long lStep)
	{
		this.lStep = lStep;
	}

	public Long getLStep()
	{
		return lStep;
	}

	/**
	 * Keeps the caller's map reference, so later changes to it show through getHmDataPut.
	 */
	public void setHmDataPut(HashMap hmDataPut)
	{
		this.hmDataPut = hmDataPut;
	}

	public HashMap getHmDataPut()
	{
		return hmDataPut;
	}

	public void setAlowSignatureOcsp(String alowSignatureOcsp)
	{
		this.alowSignatureOcsp = alowSignatureOcsp;
	}

	public String getAlowSignatureOcsp()
	{
		return alowSignatureOcsp;
	}

	public void setSignatureOcspServer(String signatureOcspServer)
	{
		this.signatureOcspServer = signatureOcspServer;
	}

	public String getSignatureOcspServer()
	{
		return signatureOcspServer;
	}

	public void setAlowSignatureTimeStamp(String alowSignatureTimeStamp)
	{
		this.alowSignatureTimeStamp = alowSignatureTimeStamp;
	}

	public String getAlowSignatureTimeStamp()
	{
		return alowSignatureTimeStamp;
	}

	public void setSignatureTimeStampServer(String signatureTimeStampServer)
	{
		this.signatureTimeStampServer = signatureTimeStampServer;
	}

	public String getSignatureTimeStampServer()
	{
		return signatureTimeStampServer;
	}
}
