package app.functions;

public interface MarkerFourteen extends app.lambda.Function {
}
