package billing;

import android.text.TextUtils;
import android.util.Base64;

import h.e.f.module.BillingModule;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.jetbrains.annotations.Nullable;

/**
 * Checks that a purchase's original JSON was signed by Google Play with the private key that
 * belongs to the app's base64-encoded RSA public key (SHA1withRSA, as Play signs purchases).
 */
public final class PurchaseVerifier {

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private PurchaseVerifier() {
    }

    /**
     * True only when the signature over signedData verifies with the given key. Missing data or a
     * signature that does not verify gives false.
     *
     * @throws IOException when the key is not a valid X.509 RSA public key.
     */
    public static boolean verifyPurchase(@Nullable String base64PublicKey, @Nullable String signedData,
                                         @Nullable String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            BillingModule.INSTANCE.warning("Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    /**
     * Builds the public key from its base64 X.509 encoding.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA is always available on Android.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    /**
     * Verifies the base64 signature of signedData with the key.
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            BillingModule.INSTANCE.warning("Base64 decoding failed.");
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            signatureAlgorithm.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!signatureAlgorithm.verify(signatureBytes)) {
                BillingModule.INSTANCE.warning("Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            BillingModule.INSTANCE.warning("Invalid key specification.");
        } catch (SignatureException e) {
            BillingModule.INSTANCE.warning("Signature exception.");
        }
        return false;
    }
}
