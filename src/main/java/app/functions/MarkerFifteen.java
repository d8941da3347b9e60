package app.functions;

public interface MarkerFifteen extends app.lambda.Function {
}
