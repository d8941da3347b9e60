package app.functions;

public interface MarkerFour extends app.lambda.Function {
}
