package app.functions;

public interface MarkerNine extends app.lambda.Function {
}
