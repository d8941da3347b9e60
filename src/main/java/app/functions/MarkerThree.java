package app.functions;

public interface MarkerThree extends app.lambda.Function {
}
