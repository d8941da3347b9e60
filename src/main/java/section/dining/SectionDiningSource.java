package section.dining;

public interface SectionDiningSource {
}
