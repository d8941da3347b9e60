package app.functions;

public interface MarkerThirteen extends app.lambda.Function {
}
