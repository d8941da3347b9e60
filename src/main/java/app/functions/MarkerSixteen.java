package app.functions;

public interface MarkerSixteen extends app.lambda.Function {
}
