package app.zalvalia;

/**
 * Hilt's generated injector of GradedAssessmentFragment (no members to inject): the fragment component of the
 * app's graph implements it, and the fragment's Hilt base casts its component to it.
 */
public interface GradedAssessmentFragmentInjector {
}
