/*
 * Holds an upload repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.UploadRepository;

public final class ImageUseCase {
    public final UploadRepository imagesGateway;

    public ImageUseCase(UploadRepository imagesGateway) {
        this.imagesGateway = imagesGateway;
    }
}
