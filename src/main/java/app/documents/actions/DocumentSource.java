/*
 * Abstract base whose subclasses supply a Document through getDocument.
 */
package app.documents.actions;

import com.branelor.materials.documents.ui.models.Document;

public abstract class DocumentSource {
    public abstract Document getDocument();
}
