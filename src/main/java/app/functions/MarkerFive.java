package app.functions;

public interface MarkerFive extends app.lambda.Function {
}
