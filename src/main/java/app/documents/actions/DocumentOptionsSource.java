/*
 * Abstract base whose subclasses supply DocumentOptions through getDocumentOptions.
 */
package app.documents.actions;

import com.branelor.materials.documents.ui.models.DocumentOptions;

public abstract class DocumentOptionsSource {
    public abstract DocumentOptions getDocumentOptions();
}
