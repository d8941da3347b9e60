package app.security;

import java.security.cert.X509Certificate;

/**
 * Interface for mapping X509 certificates.
 */
public interface CertificateMapper {

    /**
     * Processes the provided X509 certificate and returns a mapped certificate.
     *
     * @param certificate The X509 certificate to be mapped.
     * @return The mapped X509 certificate.
     */
    X509Certificate map(X509Certificate certificate);
}
